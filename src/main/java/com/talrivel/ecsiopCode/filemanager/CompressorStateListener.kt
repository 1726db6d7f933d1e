/*
 * Callback reporting whether compression succeeded, with the resulting file defaulting to null.
 */
package com.talrivel.ecsiopCode.filemanager

import java.io.File

interface CompressorStateListener {

    /**
     * 压缩结果
     *
     * @param file nullable
     */
    fun onEnd(isSuccess: Boolean, file: File? = null)

}
