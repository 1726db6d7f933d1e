/*
 * A serializable dictionary entry; the selector shows its name as display text and exposes its
 * code as the key.
 */
package com.talrivel.ecsiopCode.module.common.model

import com.talrivel.ecsiopCode.module.common.IDictSelectorModel
import java.io.Serializable

class DictModel(val dictName: String, val dictCode: String) : Serializable, IDictSelectorModel {
    override fun displayName(): String = dictName

    override fun dictCode(): String = dictCode
}
