/*
 * Maps UI fragment parameters between ParamEntity and Param by creating an empty instance and
 * assigning name, value and values to it.
 */
package com.raltemex.app.data.model.uifragments

import com.raltemex.lib.repository.network.entity.uifragments.ParamEntity
import com.raltemex.lib.utils.mapping.Mapper

class ParamMapper : Mapper<ParamEntity, Param>() {
    override fun defineFrom(item: ParamEntity): Param {
        val param = Param()
        param.name = item.name
        param.value = item.value
        param.values = item.values
        return param
    }

    /**
     * Mirrors defineFrom, building a new ParamEntity from the Param.
     */
    override fun defineTo(item: Param): ParamEntity {
        val param = ParamEntity()
        param.name = item.name
        param.value = item.value
        param.values = item.values
        return param
    }
}
