/*
 * Rewrites each request to use configuration.resolvedPort when one is stored. On a connect failure
 * or timeout, handleError retries once. If a port was stored, it clears that port and resends the
 * unchanged request. If none was stored, it looks up a port from the API domain's SRV record and
 * stores it only after the retry returns a response. So after a failure, later requests switch
 * between the stored port and the URL's own port.
 */
package fr.evlevel.android.fbxosapi.core.dns

import android.util.Log
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import org.minidns.dnsmessage.DnsMessage
import org.minidns.dnsname.InvalidDnsNameException
import org.minidns.hla.DnssecResolverApi

class PortResolverInterceptor(
	val configuration: FbxConfiguration,
	val logger: FbxLogger,
	val logs: Boolean
) : Interceptor {

	@Throws(IOException::class)
	fun handleError(
		chain: RealInterceptorChain,
		request: Request
	): Response {
		var defPort: Int? = null

		// Having a stored port means that port just failed, so it is dropped and the original URL
		// is retried.
		var newRequest = if (configuration.resolvedPort == null) {
			configuration.apiDomain?.let { domain ->
				var port: Int? = null

				// For this exact domain, port 80 is used with no DNS lookup.
				if (domain == "local-gateway.example") {
					if (logs) {
						logger.d("PortResolverInterceptor", "Skipping port resolution for local domain $domain")
					}

					port = 80
				} else {
					if (logs) {
						logger.d("PortResolverInterceptor", "Resolve port for domain $domain")
					}

					// For example, apiDomain box.example.net is looked up as
					// _https._tcp.box.example.net, and the port is taken from the first answer
					// only when the response code is NO_ERROR.
					val dnDomain = "_https._tcp.$domain"
					try {
						DnssecResolverApi.INSTANCE.resolveSrv(dnDomain)?.let {
							if (it.responseCode == DnsMessage.RESPONSE_CODE.NO_ERROR) {
								port = it.answers?.firstOrNull()?.port
							}
						}
					} catch (ex: InvalidDnsNameException) {
						// Lookup errors are only logged; port stays null and the unchanged request
						// is sent.
						Log.w("DnsResolver", ex.message.toString())
					} catch (ex: IOException) {
						Log.w("DnsResolver", ex.message.toString())
					}

					// A zero or negative port counts as not resolved.
					if (port == null || port!! <= 0) {
						port = null
					}
				}

				if (logs) {
					logger.d("PortResolverInterceptor", "Resolved port : $port")
				}

				if (port != null) {
					val newPort = port!!.toInt()
					defPort = newPort
					request.newBuilder()
						.let { requestBuilder ->
							requestBuilder.url(
								request.url.newBuilder()
									.port(newPort)
									.build()
							)
							requestBuilder.build()
						}
				} else {
					request
				}
			} ?: request
		} else {
			configuration.resolvedPort = null
			request
		}

		// If this retry throws, defPort is never stored, so the next failure tries the lookup
		// again.
		val response = chain.proceed(newRequest)

		defPort?.also {
			configuration.resolvedPort = it
		}

		return response
	}

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val original = chain.request()
		val resolvedPort = configuration.resolvedPort

		return try {
			chain.proceed(
				if (resolvedPort != null) {
					original.newBuilder()
						.let { requestBuilder ->
							requestBuilder.url(
								original.url.newBuilder()
									.port(resolvedPort.toInt())
									.build()
							)
							requestBuilder.build()
						}
				} else {
					original
				}
			)
		} catch (ex: ConnectException) {
			// handleError is given the original request, not the one rewritten with the stored
			// port.
			handleError(chain as RealInterceptorChain, original)
		} catch (ex: SocketTimeoutException) {
			handleError(chain as RealInterceptorChain, original)
		}
	}
}
