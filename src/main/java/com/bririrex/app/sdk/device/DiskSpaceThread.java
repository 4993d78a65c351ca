/*
 * Background job that creates the app store folder if absent, recomputes its size into
 * DiskSpace.cachedSpace, then clears the running flag so a later refresh can start.
 */
package com.bririrex.app.sdk.device;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.utils.FileUtils;

import java.io.File;

final class DiskSpaceThread
  extends Thread
{
  DiskSpaceThread(String paramString)
  {
    super(paramString);
  }
  
  public void run()
  {
    File localFile = new File(SdkConfig.appStorePath);
    if (!localFile.exists()) {
      localFile.mkdirs();
    }
    DiskSpace.cachedSpace = FileUtils.getFolderSize(localFile);
	// 重置运行标志
    DiskSpace.statThreadRunning = false;
  }
}
