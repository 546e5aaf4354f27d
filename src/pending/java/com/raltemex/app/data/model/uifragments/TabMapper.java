/*
 * Turns a network tab into the app's Tab model. Plain fields are copied, and nested data goes to
 * helper mappers: params and rows directly, then each row's background (which maps its color),
 * items and skip. The helpers are created once per TabMapper and reused on every call. RowMapper
 * and BackgroundMapper are inner classes because they reach the outer instance's helper fields,
 * while the leaf mappers are static. Every defineTo throws UnsupportedOperationException, so only
 * the network-to-app direction works.
 */
package com.raltemex.app.data.model.uifragments;

import android.support.annotation.NonNull;

import com.raltemex.lib.repository.network.entity.uifragments.NetworkBackground;
import com.raltemex.lib.repository.network.entity.uifragments.NetworkColor;
import com.raltemex.lib.repository.network.entity.uifragments.NetworkParam;
import com.raltemex.lib.repository.network.entity.uifragments.NetworkRow;
import com.raltemex.lib.repository.network.entity.uifragments.NetworkRowItem;
import com.raltemex.lib.repository.network.entity.uifragments.NetworkSkip;
import com.raltemex.lib.repository.network.entity.uifragments.NetworkTab;
import com.raltemex.lib.utils.mapping.Mapper;

class TabMapper extends Mapper<NetworkTab, Tab> {
    /**
     * RowMapper reads backgroundMapper, rowItemMapper and skipMapper only when it maps, not when
     * it is built. Declaring it before those fields are assigned is therefore harmless.
     */
    private final RowMapper rowMapper = new RowMapper();
    private final SkipMapper skipMapper = new SkipMapper();
    private final ColorMapper colorMapper = new ColorMapper();
    /**
     * Inside TabMapper the simple name ParamMapper resolves to the private nested class below, not
     * to the package-level ParamMapper that ParamMapper_Factory builds.
     */
    private final ParamMapper paramMapper = new ParamMapper();
    private final RowItemMapper rowItemMapper = new RowItemMapper();
    private final BackgroundMapper backgroundMapper = new BackgroundMapper();

    @Override
    protected Tab defineFrom(@NonNull NetworkTab from) {
        Tab to = new Tab();
        to.setTitle(from.getTitle());
        to.setFilters(from.getFilters());
        to.setIcon(from.getIcon());
        to.setLink(from.getLink());
        to.setPageSize(from.getPageSize());
        // Params and rows are converted element data. Title, filters, icon, link, page size, slug
        // and type are passed straight to the setters without mapping.
        to.setParams(paramMapper.mapFrom(from.getParams()));
        to.setRows(rowMapper.mapFrom(from.getRows()));
        to.setSlug(from.getSlug());
        to.setType(from.getType());
        return to;
    }

    @Override
    protected NetworkTab defineTo(@NonNull Tab to) {
        throw new UnsupportedOperationException("We don't map from app/Tab to network/Tab");
    }

    /**
     * Non-static so it can use the enclosing TabMapper's backgroundMapper, rowItemMapper and
     * skipMapper. It can only be created through a TabMapper instance.
     */
    private class RowMapper extends Mapper<NetworkRow, Row> {

        @Override
        protected Row defineFrom(@NonNull NetworkRow from) {
            Row to = new Row();
            to.setType(from.getType());
            // The background goes through BackgroundMapper, which in turn converts its color with
            // the outer colorMapper.
            to.setBackground(backgroundMapper.mapFrom(from.getBackground()));
            to.setItems(rowItemMapper.mapFrom(from.getItems()));
            to.setLink(from.getLink());
            // The more-button value is handed over unmapped, unlike background, items and skip.
            to.setMoreButton(from.getMoreButton());
            to.setSkip(skipMapper.mapFrom(from.getSkip()));
            to.setTitle(from.getTitle());
            to.setSubtitle(from.getSubtitle());
            to.setSlug(from.getSlug());
            return to;
        }

        @Override
        protected NetworkRow defineTo(@NonNull Row to) {
            throw new UnsupportedOperationException("We don't map from app/Row to network/Row");
        }
    }

    /**
     * Inner rather than static because it needs the enclosing instance's colorMapper. The image is
     * copied as is.
     */
    private class BackgroundMapper extends Mapper<NetworkBackground, Background> {

        @Override
        protected Background defineFrom(@NonNull NetworkBackground from) {
            Background to = new Background();
            to.setColor(colorMapper.mapFrom(from.getColor()));
            to.setImage(from.getImage());
            return to;
        }

        @Override
        protected NetworkBackground defineTo(@NonNull Background to) {
            throw new UnsupportedOperationException("We don't map from app/Background to network/Background");
        }
    }

    /**
     * Static because it uses no outer state. Each field is copied one to one, with no conversion.
     */
    private static class RowItemMapper extends Mapper<NetworkRowItem, RowItem> {

        @Override
        protected RowItem defineFrom(@NonNull NetworkRowItem from) {
            RowItem to = new RowItem();
            to.setImage(from.getImage());
            to.setAssetId(from.getAssetId());
            to.setImageDominantColor(from.getImageDominantColor());
            to.setLink(from.getLink());
            to.setTitle(from.getTitle());
            return to;
        }

        @Override
        protected NetworkRowItem defineTo(@NonNull RowItem to) {
            throw new UnsupportedOperationException("We don't map from app/RowItem to network/RowItem");
        }
    }

    private static class ParamMapper extends Mapper<NetworkParam, Param> {

        @Override
        protected Param defineFrom(@NonNull NetworkParam from) {
            Param to = new Param();
            to.setName(from.getName());
            to.setValue(from.getValue());
            // Both the single value and the values collection are copied, so a param can carry
            // either or both.
            to.setValues(from.getValues());
            return to;
        }

        @Override
        protected NetworkParam defineTo(@NonNull Param to) {
            throw new UnsupportedOperationException("We don't map from app/Param to network/Param");
        }
    }

    private static class ColorMapper extends Mapper<NetworkColor, Color> {

        @Override
        protected Color defineFrom(@NonNull NetworkColor from) {
            Color to = new Color();
            // Each channel is copied unchanged, with no scaling or range check between the network
            // and app color types.
            to.setR(from.getR());
            to.setG(from.getG());
            to.setB(from.getB());
            to.setA(from.getA());
            return to;
        }

        @Override
        protected NetworkColor defineTo(@NonNull Color to) {
            throw new UnsupportedOperationException("We don't map from app/Color to network/Color");
        }
    }

    private static class SkipMapper extends Mapper<NetworkSkip, Skip> {

        @Override
        protected Skip defineFrom(@NonNull NetworkSkip from) {
            Skip to = new Skip();
            // Only colspan and position carry over to the app Skip.
            to.setColspan(from.getColspan());
            to.setPosition(from.getPosition());
            return to;
        }

        @Override
        protected NetworkSkip defineTo(@NonNull Skip to) {
            throw new UnsupportedOperationException("We don't map from app/Skip to network/Skip");
        }
    }
}
