/*
 * Maps each selectable cipher to the singleton SecurityAlgorithm that performs it.
 */
package com.talrivel.ecsiopCode.network.security

/**
 *  加密算法类型
 */
enum class AlgorithmType(val algorithm: SecurityAlgorithm) {
    AES(SecurityAlgorithmAESImp),
    SM4(SecurityAlgorithmSM4Imp)
}
