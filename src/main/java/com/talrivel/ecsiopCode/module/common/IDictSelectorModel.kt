/*
 * Contract for selectable dictionary items: one display label and one code.
 */
package com.talrivel.ecsiopCode.module.common

interface IDictSelectorModel {
    fun displayName(): String
    fun dictCode(): String
}
