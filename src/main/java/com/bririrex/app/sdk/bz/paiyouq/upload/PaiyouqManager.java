/*
 * Front end for post, comment, favourite and nearby data, plus file uploads. Data calls go to
 * repositories created in the constructor. Uploads build a storage key, attach an upload token
 * from the account service and send results through ObjUploadCallback or AvatarUploadCallback. The
 * account service's current user supplies the login name used in post keys.
 */
package com.bririrex.app.sdk.bz.paiyouq.upload;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.location.model.LocationInfo;
import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;
import com.bririrex.app.sdk.bz.paiyouq.model.ResFav;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.paiyouq.repo.CommentRepo;
import com.bririrex.app.sdk.bz.paiyouq.repo.FavRepo;
import com.bririrex.app.sdk.bz.paiyouq.repo.FragRepo;
import com.bririrex.app.sdk.bz.paiyouq.repo.NearbyRepo;
import com.bririrex.app.sdk.bz.usermgr.account.AccountService;
import com.bririrex.app.sdk.bz.usermgr.listener.TaskListener;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.CoordinateUtils;
import com.bririrex.app.sdk.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PaiyouqManager {

	private Context context;
	/**
	 * Package-visible so AvatarSyncTask can reach it through the callback's owner.
	 */
	AccountService userMgr;
	public FragRepo fragRepo;
	public CommentRepo commentRepo;
	public FavRepo favRepo;
	public NearbyRepo nearbyRepo;
	
	public PaiyouqManager(Context context, AccountService userMgr){
		this.context = context;
		this.userMgr = userMgr;
		
		fragRepo = new FragRepo();
		commentRepo = new CommentRepo();
		favRepo = new FavRepo();
		nearbyRepo = new NearbyRepo();
	}
	
	public int saveComment(ResComment comment){
		return commentRepo.save(comment);
	}
	
	public int updateFav(ResFav favinfo, boolean addFav, long fragId){
		int ret;
		// Adding stores favinfo, while removing goes by fragId alone and ignores favinfo.
		if(addFav){
			ret = favRepo.add(favinfo);
		}else{
			ret = favRepo.remove(fragId);
		}
		return ret;
	}
	
	public int saveFrag(Resfrag frag){
		return fragRepo.save(frag);
	}
	
	public LocationInfo getNearbyByLocation(){
		Location loc = SdkCore.getInstance().locationMgr.gpsListener.getLastLocation();
		LocationInfo info = null;
		// With no last GPS fix there is no query, and the result is null.
		if(loc != null){
			// The converted pair is passed on as latitude and then longitude strings.
			double[] pt = CoordinateUtils.convert(loc.getLatitude(), loc.getLongitude());
			info = queryNearby(String.valueOf(pt[0]), String.valueOf(pt[1]));
		}
		return info;
	}
	
	public LocationInfo queryNearby(String currentLat, String currentLon){
		return nearbyRepo.query(currentLat, currentLon);
	}
	
	public Resfrag getFrag(long id){
		return fragRepo.get(id);
	}
	
	public String buildRemotePath(int mediaType, String fileName){
		StringBuilder sb = new StringBuilder();
		sb.append(userMgr.currentUser.loginName).append("/")
			.append((mediaType == 1)?"img":"video").append("/").append(fileName);
		return sb.toString();
	}
	
	public List listFrags(int mediaType){
		return fragRepo.queryList(mediaType);
	}
	
	public List listFragsPage(int mediaType, int limit, long offset){
		return fragRepo.queryPage(mediaType, limit, offset);
	}
	
	public List listComments(long fragId, int pageSize, int mediaType){
		return commentRepo.queryList(fragId, pageSize, mediaType);
	}
	
	public void uploadObj(ResObj robj, TaskListener callback){
		String fileName = FileUtils.getFileName(robj.localPath);
		final String remoteKey = buildRemotePath(robj.type, fileName);
		com.a.b.d optionMap = new com.a.b.d();
		optionMap.a = new HashMap<>();
		// The object's label is sent as the x:a upload option.
		optionMap.a.put("x:a", robj.label);
		com.a.b.a.a(context, userMgr.getUpToken(), remoteKey, 
				Uri.fromFile(new File(robj.localPath)), optionMap, new ObjUploadCallback(this, robj, callback, remoteKey));
	}
	
	public void uploadAvatar(String filePath, User user, TaskListener callback){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		final String remoteKey = "/avatar/"+user.loginName+"/"+df.format(new Date())+"_"+FileUtils.getFileName(filePath);
		uploadFile(filePath, remoteKey, new AvatarUploadCallback(this, user, remoteKey, callback));
	}
	
	public void uploadFile(String filePath, String remoteKey, com.a.a.d callback){
		com.a.b.d optionMap = new com.a.b.d();
		optionMap.a = new HashMap<>();
		// Every file sent through here is tagged avatar, whatever the caller.
		optionMap.a.put("x:a", "avatar");
		com.a.b.a.a(context, userMgr.getUpToken(), remoteKey, Uri.fromFile(new File(filePath)), optionMap, callback);
	}
}
