/*
 * MPPE encryption modes a PptpConfig can hold: disable, require or require_128.
 */
package fr.evlevel.android.fbxosapi.api.entity

enum class PptpEncryptionMppe { disable, require, require_128 }
