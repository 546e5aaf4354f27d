/*
 * Maps i and Crew both ways. The role is a() and the name is b(), so i's constructor takes role
 * before name.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Crew
import com.raltemex.lib.repository.network.entity.a.i
import com.raltemex.lib.utils.mapping.Mapper

class CrewMapper : Mapper<i, Crew>() {
    override fun defineFrom(item: i) =
        Crew().setName(item.b()).setRole(item.a())

    override fun defineTo(item: Crew) =
        i(item.role, item.name)
}
