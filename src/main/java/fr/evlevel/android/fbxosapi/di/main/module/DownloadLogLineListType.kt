/*
 * Captures the List<DownloadLogLine> generic type so that Gson can deserialize such lists.
 */
package fr.evlevel.android.fbxosapi.di.main.module

import com.google.gson.reflect.TypeToken

import fr.evlevel.android.fbxosapi.api.entity.DownloadLogLine

class DownloadLogLineListType : TypeToken<List<DownloadLogLine>>()
