/*
 * Builds the app's Home model from a network UiFragments payload. The focused tab is copied as is,
 * while popups and tabs both go through one TabMapper. That mapper turns network tabs, with their
 * params and rows, into app Tab objects. Mapping back to the network type is not supported.
 */
package com.raltemex.app.data.model.uifragments;

import android.support.annotation.NonNull;

import com.raltemex.lib.repository.network.entity.uifragments.UiFragments;
import com.raltemex.lib.utils.mapping.Mapper;

public class HomeMapper extends Mapper<com.raltemex.lib.repository.network.entity.uifragments.UiFragments, Home> {
   /**
    * One instance serves both popups and tabs, so popups also come out as app Tab objects.
    */
   private final TabMapper tabMapper = new TabMapper();

   @Override
   protected Home defineFrom(@NonNull UiFragments from) {
      Home to = new Home();
      to.setFocusedTab(from.getFocusedTab());
      to.setPopups(tabMapper.mapFrom(from.getPopups()));
      to.setTabs(tabMapper.mapFrom(from.getTabs()));
      return to;
   }

   @Override
   protected UiFragments defineTo(@NonNull Home to) {
      throw new UnsupportedOperationException("We don't map from app/Home to network/UiFragments");
   }
}
