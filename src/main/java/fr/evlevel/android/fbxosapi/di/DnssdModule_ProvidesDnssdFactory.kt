/*
 * Supplies a DNSSD by building a new DNSSDBindable on each get call, from the Context taken from
 * the context provider.
 */
package fr.evlevel.android.fbxosapi.di

import android.content.Context

import com.github.druk.dnssd.DNSSD
import com.github.druk.dnssd.DNSSDBindable

import javax.inject.Provider

class DnssdModule_ProvidesDnssdFactory(
    private val `module`: DnssdModule,
    private val contextProvider: Provider<Context>,
) : Provider<DNSSD> {
    public override fun `get`(): DNSSD {
        val context = contextProvider.get()
        return DNSSDBindable(context)
    }
}
