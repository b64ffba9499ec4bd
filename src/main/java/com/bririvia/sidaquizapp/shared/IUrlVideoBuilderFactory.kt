/*
 * Contract for any object that supplies a VideoBaseInfo instance.
 */
package com.bririvia.sidaquizapp.shared

interface IUrlVideoBuilderFactory {

    fun getVideoBaseInfo(): VideoBaseInfo
}
