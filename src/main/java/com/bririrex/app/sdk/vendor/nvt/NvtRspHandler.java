/*
 * Converts an NVT camera HTTP reply into an NvtResponse. It maps the HTTP status to a result code,
 * keeps the raw body, and parses a non-empty body as XML into result.document. For command 3012
 * the content is replaced by the text of the Status element. One DocumentBuilder is created per
 * handler and reused for every parse.
 */
package com.bririrex.app.sdk.vendor.nvt;

import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.RspHandler;
import com.bririrex.app.sdk.net.response.NvtResponse;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;

public class NvtRspHandler implements RspHandler{

    private DocumentBuilder builder;

    public NvtRspHandler() {
        DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
        try {
            // External entities are turned off where the parser supports it. If a feature is
            // rejected, the exception is ignored and the builder is still created.
            domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // parser does not support these features
        }
        try {
            builder = domfac.newDocumentBuilder();
      } catch (ParserConfigurationException e) {
          e.printStackTrace();
      }
  }
	
	@Override
    public Request parse(String rsp,int code) {
		NvtResponse result = new NvtResponse();
		//网络状态
        if (code == 200) {
            result.code = 0;
        } else {
        	Logger.warn("NVTRawRspHandler", "http getResponseCode():" +code);
            result.code = 4114;
        }
        result.content = rsp;
		//解析状态
		if(!StringUtils.isEmpty(result.content)){
			ByteArrayInputStream is = null;
			try {
				is = new ByteArrayInputStream(result.content.getBytes("utf8"));
				// Any parse or encoding failure sets code 4116, overwriting 4114, and the raw body
				// stays in content.
				result.document = builder.parse(is);
                NodeList status = result.document.getElementsByTagName("Cmd");
				if (status.getLength() > 0) {
					// Only the first Cmd element is checked. For any command other than 3012 the
					// content remains the raw body.
					if(status.item(0).getTextContent().equals("3012")) {
						NodeList s = result.document.getElementsByTagName("Status");
						if (s.getLength() > 0) {
							result.content = s.item(0).getTextContent();
						}	
						return result;
					}
				}
            } catch (Exception e) {
                result.code = 4116;
                Logger.error("NVTRawRspHandler", e);
            } finally {
                IoUtils.closeQuietly(is);
            }
        }
		return result;
		

	}

}
