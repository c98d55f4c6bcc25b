/*
 * Static helpers for file names and storage. They sort a name or bare extension into image, video
 * or audio by case-insensitive suffix match, read a text asset into one string, prepare an update
 * file on external storage and delete directories. createFile reports through the static fields
 * isCreateFileSucess, updateDir and updateFile, so callers read them only after calling it. The
 * URL-based checks look at the text after the last dot of the last path segment.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtil {
	/**
	 * False until createFile runs. After that it reflects only the most recent call.
	 */
	public static boolean isCreateFileSucess;
    
	/**
	 * Trims the path and keeps the last segment: "a/b/c.png " gives "c.png". A null path throws.
	 */
	public static String getFileName(String filePath)
	{
		File file = new File(filePath.trim());
		return file.getName();
	}
	/**
	 * Joins lines with no separator, so a two-line asset "a" and "b" reads as "ab". Any failure
	 * returns null rather than "", and the reader is always closed in finally.
	 */
	public static String getFromAssets(Context context,String fileName){
		String result = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));

			bufReader = new BufferedReader(inputReader);

			String line="";
			while((line = bufReader.readLine()) != null){
				result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * Takes the text after the last dot: "a.tar.gz" gives "gz". With no dot, lastIndexOf returns
	 * -1, so the whole name comes back, as in "photo".
	 */
	public static String getExtension(String filename){
		return filename.substring(filename.lastIndexOf(".") + 1);
	}
	
	/**
	 * A null or empty URL returns false without parsing. Matches jpg, png, jpeg, bmp and gif.
	 */
	public static boolean isImage(String url){
		boolean isImage = false;
		if(!TextUtils.isEmpty(url)){
			String filename = getFileName(url);
			String extension = getExtension(filename);
			if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")
					|| extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("gif")) {
				isImage = true;
			}
		}
		
		return isImage; 
	}
	
	public static boolean isPostfixImage(String postfix){
		boolean isImage = false;
		if (postfix == null ||postfix.equals(""))
		{
			return isImage;
		}
		if (postfix.equalsIgnoreCase("jpg") || postfix.equalsIgnoreCase("png")
				|| postfix.equalsIgnoreCase("jpeg") || postfix.equalsIgnoreCase("bmp") || postfix.equalsIgnoreCase("gif")) {
			isImage = true;
		}
		return isImage; 
	}
	
	/**
	 * Has no empty check, so a null URL throws in getFileName.
	 */
	public static boolean isGIF(String url){
		boolean isGIF = false;
		String filename = getFileName(url);
		String extension = getExtension(filename);
		if(extension.equalsIgnoreCase("gif")){
			isGIF = true;
		}
		return isGIF;
	}
	
	/**
	 * Matches the listed extensions, including mp3, ignoring case. A null URL throws in
	 * getFileName.
	 */
	public static boolean isVedio(String url){
		boolean isVideo = false;
		String filename = getFileName(url);
		String extension = getExtension(filename);
		if (extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("avi")
				|| extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("wmv") ||
				extension.equalsIgnoreCase("asf") || extension.equalsIgnoreCase("mov") ||
				
				extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("flv")
								|| extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mpeg")
								|| extension.equalsIgnoreCase("mp3")) {
			isVideo = true;
		}
		return isVideo; 
	}
	
	 /**
	  * Folder name created under the external storage root to hold the update file.
	  */
	 public static final String KonkaApplication = "konkaUpdateApplication";    //application 存储路径前缀

	    public static File updateDir = null;
		public static File updateFile = null;
		/***********   生成升级文件路径 **********/
		 public static void createFile(String app_name) {
			      if (Environment.MEDIA_MOUNTED.equals(Environment
			              .getExternalStorageState())) {
			           FileUtil.isCreateFileSucess = true;
			           updateDir = new File(Environment.getExternalStorageDirectory() + "/"+KonkaApplication+"/");
			           updateFile = new File(updateDir + "/" + app_name + ".apk");
			          if (!updateDir.exists()) {
			              updateDir.mkdirs();
			          }
			          if (!updateFile.exists()) {
			              try {
			                  updateFile.createNewFile();
			              } catch (IOException e) {
			                   FileUtil.isCreateFileSucess = false;
			                  e.printStackTrace();
			              }
			          }
			          } else {
			               FileUtil.isCreateFileSucess = false;
			          }
			     } 
		 
		  /**
		   * File.delete removes only a file or an empty directory. The result is only printed,
		   * never returned.
		   */
		  public static  void doDeleteEmptyDir(String dir) {
		        boolean success = (new File(dir)).delete();
		        if (success) {
		            System.out.println("Successfully deleted empty directory: " + dir);
		        } else {
		            System.out.println("Failed to delete empty directory: " + dir);
		        }
		    }
		  /**
		   * Deletes depth-first, children before the directory itself. It returns false at the
		   * first child that cannot be deleted and leaves the rest in place. A plain file is
		   * simply deleted.
		   */
		  public  static boolean deleteDir(File dir) {  
		        if (dir.isDirectory()) {  
		            String[] children = dir.list();  
		            for (int i = 0; i < children.length; i++) {  
		                boolean success = deleteDir(new File(dir, children[i]));  
		                if (!success) {  
		                    return false;  
		                }  
		            }  
		        }   
		        return dir.delete();  
		    } 
	
	/**
	 * Expects the bare extension with no dot, so "MP3" matches while ".mp3" does not. Null or
	 * empty returns false.
	 */
	public static boolean isPostfixAudio(String postfix){
		boolean isAudio = false;
		if (postfix == null ||postfix.equals(""))
		{
			return isAudio;
		}
		if (postfix.equalsIgnoreCase("mp3") || postfix.equalsIgnoreCase("cda")
				|| postfix.equalsIgnoreCase("cda") || postfix.equalsIgnoreCase("wav") ||
				postfix.equalsIgnoreCase("aif") || postfix.equalsIgnoreCase("wma") ||
				postfix.equalsIgnoreCase("ra") || postfix.equalsIgnoreCase("ram")
				 || postfix.equalsIgnoreCase("midi") || postfix.equalsIgnoreCase("mid")
				 || postfix.equalsIgnoreCase("mmf") || postfix.equalsIgnoreCase("amr") 
				 || postfix.equalsIgnoreCase("flac") || postfix.equalsIgnoreCase("aac") 
				 || postfix.equalsIgnoreCase("mod") || postfix.equalsIgnoreCase("au"))
		{
			isAudio = true;
		}
		return isAudio; 
	}
}
