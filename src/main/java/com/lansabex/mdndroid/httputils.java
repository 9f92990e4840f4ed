/*
 * Holds downloaded page text by URL. _download starts httputilsservice's job, which on success
 * stores the text here and then calls the named callback sub. _issuccess and _getstring read this
 * map, which stays null until _process_globals has run.
 */
package com.lansabex.mdndroid;

import anywheresoftware.b4a.BA;

public class httputils {
public static String _callbackactivity = "";
public static String _callbackjobdonesub = "";
public static java.util.HashMap<String, String> _successfulurls = null;
public static String  _process_globals() throws Exception{
_callbackactivity = "";
_callbackjobdonesub = "";
_successfulurls = new java.util.HashMap<String, String>();
return "";
}
public static String  _download(BA _ba,String _id,String _url) throws Exception{
// Dropping the older result first makes _issuccess false for this URL if the new fetch fails.
_successfulurls.remove(_url);
httputilsservice._download(_ba,_id,_url);
return "";
}
public static boolean  _issuccess(BA _ba,String _url) throws Exception{
return _successfulurls.containsKey(_url);
}
public static String  _getstring(BA _ba,String _url) throws Exception{
return _successfulurls.get(_url);
}
}
