/*
 * Describes this app's processes as Crashlytics ProcessDetails records. getSameUidProcesses reads
 * running processes from ActivityManager, keeps those with the app's uid and marks the one named
 * like the application's default process. getCurrentProcess picks the entry with this pid and,
 * when the list lacks it, builds a record from the platform's process-name API.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoUtils {

    /**
     * @param processName Full qualified name of the process
     * @param pid PID of the process
     * @param importance The importance of the process based on ActivityManager.RunningAppProcessInfo.importance
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int) =
            buildProcessInfo(processName, pid, importance, false)

    /**
     * Defaults of 0 and false fill fields the caller does not know, as in the fallback in
     * getCurrentProcess.
     */
    fun buildProcessInfo(processName: String, pid: Int = 0,
                         importance: Int = 0, isDefaultProcess: Boolean = false): ProcessDetails =
            ProcessDetails.builder()
                    .setProcessName(processName)
                    .setPid(pid)
                    .setImportance(importance)
                    .setDefaultProcess(isDefaultProcess)
                    .build()

    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val appUserId = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // A missing service or failed cast yields null, which orEmpty turns into an empty list,
        // giving an empty result instead of an error.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        val appProcesses = (activityManager?.runningAppProcesses).orEmpty()
                .filterNotNull()
                .filter { processInfo -> processInfo.uid == appUserId }

        return appProcesses.map {
            ProcessInfoUtils.buildProcessInfo(
                    processName = it.processName,
                    pid = it.pid,
                    importance = it.importance,
                    isDefaultProcess = it.processName == defaultProcessName
            )
        }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val currentPid = Process.myPid()
        return getSameUidProcesses(context).firstOrNull { it.pid == currentPid }
            ?: buildProcessInfo(getCurrentProcessName(), currentPid)
    }

    /**
     * API 33 and up reads the name from Process, API 28 to 32 from Application, and older versions
     * get an empty string.
     */
    private fun getCurrentProcessName(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Process.myProcessName()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        @Suppress("UNNECESSARY_SAFE_CALL")
        Application.getProcessName() ?: ""
    } else ""

}
