/*
 * Adds no fields, so an instance carries only what BaseResponse defines.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseResponse

class EngineerChangeRateResponse:BaseResponse() {
}
