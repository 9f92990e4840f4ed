/*
 * Runs one HTTP GET at a time for httputils. _download records the job's id and URL in statics and
 * builds processBA on first use, so that the client's events reach this class's _hc_ and
 * _response_ subs. It then starts the request. A success streams the body into _out. Either an
 * error or the end of the stream leads to _jobdone, which hands the job id to httputils' callback
 * sub.
 */
package com.lansabex.mdndroid;

import anywheresoftware.b4a.BA;

public class httputilsservice {
public static BA processBA;
public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public static anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _req = null;
public static java.io.ByteArrayOutputStream _out = null;
public static String _jobid = "";
public static String _joburl = "";
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_req = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
return "";
}
public static String  _download(BA _ba,String _id,String _url) throws Exception{
if (processBA == null) {
processBA = new BA(_ba.context.getApplicationContext(), null, null, "com.lansabex.mdndroid", "com.lansabex.mdndroid.httputilsservice");
processBA.loadHtSubs(httputilsservice.class);
}
// Only one job is tracked: a _download made before the previous one ends replaces the id and URL
// that the callback reports.
_jobid = _id;
_joburl = _url;
_hc.Initialize("hc");
_req.InitializeGet(_url);
_hc.Execute(processBA,_req,(int) (1));
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
_out = new java.io.ByteArrayOutputStream();
// True makes the stream close _out once the body is copied, and "Response" routes the end to
// _response_streamfinish.
_response.GetAsynchronously(processBA,"Response",_out,anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
BA.LogInfo("Error downloading "+_joburl+": "+_reason);
if (_response!= null) { 
_response.Release();
 };
_jobdone();
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
// A failed stream stores nothing, so httputils._issuccess stays false for the URL.
httputils._successfulurls.put(_joburl,_out.toString("UTF8"));
 };
_jobdone();
return "";
}
public static String  _jobdone() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSub2(processBA,httputils._callbackactivity,httputils._callbackjobdonesub,_jobid);
return "";
}
}
