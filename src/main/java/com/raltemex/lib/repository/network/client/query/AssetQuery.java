/*
 * Holds the parameters of an asset request in final fields and turns them into a map of query
 * parameters. Instances come from AssetQueryBuilder, whose chaining setters collect values that
 * build() passes to the constructor. toBuilder copies a query back into a builder so single fields
 * can be changed. toQueryMap puts each non-null scalar field under its request key, while
 * getExcludeNamesList and getOnlyNamesList turn the section lists into name strings. equals and
 * hashCode cover all sixteen fields, so queries with equal values match as map keys.
 */
package com.raltemex.lib.repository.network.client.query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The asset query parameters object, which is used as a query object that is later converted to
 * query parameters.
 */
public class AssetQuery {

    /**
     * Any field may be null; toQueryMap skips null scalar fields.
     */
    public final String section;
    public final String language;
    public final String contentCountry;
    public final String rating;
    public final String subscriptionStatus;
    public final String category;
    public final String type;
    /**
     * Lists are stored as passed, without copying, so later changes to the caller's list show
     * through in this query and in equals.
     */
    public final List<String> types;
    public final String excludeType;
    public final String query;
    /**
     * Sent as "start" and "num" by toQueryMap, and left out when null.
     */
    public final Integer offset;
    public final Integer limit;
    public final String scenario;
    public final List<AssetSection> exclude;
    public final List<AssetSection> only;
    public final HomeLayout fieldSet;

    /**
     * Fields are taken by position, and build() must pass them in the same order; many share the
     * String type, so a swapped pair would still compile.
     */
    public AssetQuery(String section, String language, String contentCountry, String rating,
            String subscriptionStatus, String category, String type, List<String> types, String excludeType,
            String query, Integer offset, Integer limit, String scenario, List<AssetSection> exclude,
            List<AssetSection> only, HomeLayout fieldSet) {
        this.section = section;
        this.language = language;
        this.contentCountry = contentCountry;
        this.rating = rating;
        this.subscriptionStatus = subscriptionStatus;
        this.category = category;
        this.type = type;
        this.types = types;
        this.excludeType = excludeType;
        this.query = query;
        this.offset = offset;
        this.limit = limit;
        this.scenario = scenario;
        this.exclude = exclude;
        this.only = only;
        this.fieldSet = fieldSet;
    }

    /**
     * Each call returns a new builder with every field null.
     */
    public static AssetQueryBuilder builder() {
        return new AssetQueryBuilder();
    }

    /**
     * equals calls this on the other object; here it accepts any AssetQuery, and a subclass can
     * narrow it to refuse equality with a plain AssetQuery.
     */
    public boolean canEqual(Object other) {
        return other instanceof AssetQuery;
    }

    public String getCategory() {
        return category;
    }

    public String getContentCountry() {
        return contentCountry;
    }

    public List<AssetSection> getExclude() {
        return exclude;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null before the cast.
        if (!(o instanceof AssetQuery)) {
            return false;
        }
        AssetQuery other = (AssetQuery) o;
        // Asking the other side keeps equals symmetric when a subclass narrows canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        // Values are read through getters on both objects rather than through fields.
        String thisSection = getSection();
        String otherSection = other.getSection();
        // A pair is equal when both values are null or equals() says so, and the first difference
        // ends the check.
        if (thisSection == null ? otherSection != null : !thisSection.equals(otherSection)) {
            return false;
        }
        String thisLanguage = getLanguage();
        String otherLanguage = other.getLanguage();
        if (thisLanguage == null ? otherLanguage != null : !thisLanguage.equals(otherLanguage)) {
            return false;
        }
        String thisContentCountry = getContentCountry();
        String otherContentCountry = other.getContentCountry();
        if (thisContentCountry == null ? otherContentCountry != null : !thisContentCountry.equals(otherContentCountry)) {
            return false;
        }
        String thisRating = getRating();
        String otherRating = other.getRating();
        if (thisRating == null ? otherRating != null : !thisRating.equals(otherRating)) {
            return false;
        }
        String thisSubscriptionStatus = getSubscriptionStatus();
        String otherSubscriptionStatus = other.getSubscriptionStatus();
        if (thisSubscriptionStatus == null ? otherSubscriptionStatus != null
                : !thisSubscriptionStatus.equals(otherSubscriptionStatus)) {
            return false;
        }
        String thisCategory = getCategory();
        String otherCategory = other.getCategory();
        if (thisCategory == null ? otherCategory != null : !thisCategory.equals(otherCategory)) {
            return false;
        }
        String thisType = getType();
        String otherType = other.getType();
        if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
            return false;
        }
        List<String> thisTypes = getTypes();
        List<String> otherTypes = other.getTypes();
        // Lists compare element by element in order, so [a, b] and [b, a] differ.
        if (thisTypes == null ? otherTypes != null : !thisTypes.equals(otherTypes)) {
            return false;
        }
        String thisExcludeType = getExcludeType();
        String otherExcludeType = other.getExcludeType();
        if (thisExcludeType == null ? otherExcludeType != null : !thisExcludeType.equals(otherExcludeType)) {
            return false;
        }
        String thisQuery = getQuery();
        String otherQuery = other.getQuery();
        if (thisQuery == null ? otherQuery != null : !thisQuery.equals(otherQuery)) {
            return false;
        }
        Integer thisOffset = getOffset();
        Integer otherOffset = other.getOffset();
        if (thisOffset == null ? otherOffset != null : !thisOffset.equals(otherOffset)) {
            return false;
        }
        Integer thisLimit = getLimit();
        Integer otherLimit = other.getLimit();
        if (thisLimit == null ? otherLimit != null : !thisLimit.equals(otherLimit)) {
            return false;
        }
        String thisScenario = getScenario();
        String otherScenario = other.getScenario();
        if (thisScenario == null ? otherScenario != null : !thisScenario.equals(otherScenario)) {
            return false;
        }
        List<AssetSection> thisExclude = getExclude();
        List<AssetSection> otherExclude = other.getExclude();
        if (thisExclude == null ? otherExclude != null : !thisExclude.equals(otherExclude)) {
            return false;
        }
        List<AssetSection> thisOnly = getOnly();
        List<AssetSection> otherOnly = other.getOnly();
        if (thisOnly == null ? otherOnly != null : !thisOnly.equals(otherOnly)) {
            return false;
        }
        HomeLayout thisFieldSet = getFieldSet();
        HomeLayout otherFieldSet = other.getFieldSet();
        // The last field decides the result directly.
        return thisFieldSet == null ? otherFieldSet == null : thisFieldSet.equals(otherFieldSet);
    }

    public String getExcludeType() {
        return excludeType;
    }

    /**
     * Never null, because AssetSection.toNames turns a null exclude list into an empty list.
     */
    @NonNull
    public List<String> getExcludeNamesList() {
        return AssetSection.toNames(exclude);
    }

    /**
     * Null means no fieldset parameter is sent.
     */
    @Nullable
    public HomeLayout getFieldSet() {
        return fieldSet;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in equals' order multiplies by 59 and adds that field's
        // hash, or 43 for null; e.g. a null section gives 1*59+43 = 102 after the first step.
        int result = 1;
        String thisSection = getSection();
        result = result * 59 + (thisSection == null ? 43 : thisSection.hashCode());
        String thisLanguage = getLanguage();
        result = result * 59 + (thisLanguage == null ? 43 : thisLanguage.hashCode());
        String thisContentCountry = getContentCountry();
        result = result * 59 + (thisContentCountry == null ? 43 : thisContentCountry.hashCode());
        String thisRating = getRating();
        result = result * 59 + (thisRating == null ? 43 : thisRating.hashCode());
        String thisSubscriptionStatus = getSubscriptionStatus();
        result = result * 59 + (thisSubscriptionStatus == null ? 43 : thisSubscriptionStatus.hashCode());
        String thisCategory = getCategory();
        result = result * 59 + (thisCategory == null ? 43 : thisCategory.hashCode());
        String thisType = getType();
        result = result * 59 + (thisType == null ? 43 : thisType.hashCode());
        List<String> thisTypes = getTypes();
        result = result * 59 + (thisTypes == null ? 43 : thisTypes.hashCode());
        String thisExcludeType = getExcludeType();
        result = result * 59 + (thisExcludeType == null ? 43 : thisExcludeType.hashCode());
        String thisQuery = getQuery();
        result = result * 59 + (thisQuery == null ? 43 : thisQuery.hashCode());
        Integer thisOffset = getOffset();
        result = result * 59 + (thisOffset == null ? 43 : thisOffset.hashCode());
        Integer thisLimit = getLimit();
        result = result * 59 + (thisLimit == null ? 43 : thisLimit.hashCode());
        String thisScenario = getScenario();
        result = result * 59 + (thisScenario == null ? 43 : thisScenario.hashCode());
        List<AssetSection> thisExclude = getExclude();
        result = result * 59 + (thisExclude == null ? 43 : thisExclude.hashCode());
        List<AssetSection> thisOnly = getOnly();
        result = result * 59 + (thisOnly == null ? 43 : thisOnly.hashCode());
        HomeLayout thisFieldSet = getFieldSet();
        return result * 59 + (thisFieldSet == null ? 43 : thisFieldSet.hashCode());
    }

    /**
     * Works like getExcludeNamesList for the only list, and is likewise never null.
     */
    @NonNull
    public List<String> getOnlyNamesList() {
        return AssetSection.toNames(only);
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Null when no limit was set, so callers must check before unboxing.
     */
    @Nullable
    public Integer getLimit() {
        return limit;
    }

    @Nullable
    public Integer getOffset() {
        return offset;
    }

    public List<AssetSection> getOnly() {
        return only;
    }

    public String getQuery() {
        return query;
    }

    public String getRating() {
        return rating;
    }

    public String getScenario() {
        return scenario;
    }

    public String getSection() {
        return section;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public String getType() {
        return type;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public String toString() {
        // Prints every field, nulls included, with lists in their own toString form and sections
        // shown by value.
        return "com.raltemex.lib.repository.network.client.query.AssetQuery(section=" + getSection() + ", language="
                + getLanguage() + ", contentCountry=" + getContentCountry() + ", rating=" + getRating()
                + ", subscriptionStatus=" + getSubscriptionStatus() + ", category=" + getCategory() + ", type="
                + getType() + ", types=" + getTypes() + ", excludeType=" + getExcludeType() + ", query="
                + getQuery() + ", offset=" + getOffset() + ", limit=" + getLimit() + ", scenario=" + getScenario()
                + ", exclude=" + getExclude() + ", only=" + getOnly() + ", fieldSet=" + getFieldSet() + ")";
    }

    /**
     * Copies every field, lists by reference, into a fresh builder; changing one value and calling
     * build() yields a new query and leaves this one as it is.
     */
    public AssetQueryBuilder toBuilder() {
        //@formatter:off
        return builder()
                .section(section)
                .language(language)
                .contentCountry(contentCountry)
                .rating(rating)
                .subscriptionStatus(subscriptionStatus)
                .category(category)
                .type(type)
                .types(types)
                .excludeType(excludeType)
                .query(query)
                .offset(offset)
                .limit(limit)
                .scenario(scenario)
                .exclude(exclude)
                .only(only)
                .fieldSet(fieldSet)
        ;

        //@formatter:on
    }

    @NonNull
    public Map<String,Object> toQueryMap() {
        // Filled in a HashMap and then wrapped read-only, so callers cannot add parameters;
        // iteration order is not fixed.
        final Map<String,Object> map = new HashMap<>();
        if (section != null) {
            map.put("section", section);
        }
        if (language != null) {
            map.put("lang", language);
        }
        if (contentCountry != null) {
            map.put("content_country", contentCountry);
        }
        if (rating != null) {
            map.put("showmax_rating", rating);
        }
        if (subscriptionStatus != null) {
            map.put("subscription_status", subscriptionStatus);
        }
        if (category != null) {
            map.put("category", category);
        }
        if (type != null) {
            map.put("type", type);
        }
        if (excludeType != null) {
            map.put("exclude_type", excludeType);
        }
        if (query != null) {
            // The free-text search goes under "q".
            map.put("q", query);
        }
        if (offset != null) {
            // offset and limit stay Integer objects in the map rather than strings; e.g. offset 20
            // and limit 10 give start=20 and num=10.
            map.put("start", offset);
        }
        if (limit != null) {
            map.put("num", limit);
        }
        if (scenario != null) {
            map.put("scenario", scenario);
        }
        if (fieldSet != null) {
            // The enum is sent as its lowercase value, e.g. GRID gives "grid".
            map.put("fieldset", fieldSet.getValue());
        }

        // Empty when every scalar field is null; the types, exclude and only lists are not put
        // into this map.
        return Collections.unmodifiableMap(map);
    }

    /**
     * Mutable collector with one chaining setter per field; fields start null, so anything never
     * set stays null in the built query.
     */
    public static class AssetQueryBuilder {
        public String section;
        public String language;
        public String contentCountry;
        public String rating;
        public String subscriptionStatus;
        public String category;
        public String type;
        public List<String> types;
        public String excludeType;
        public String query;
        public Integer offset;
        public Integer limit;
        public String scenario;
        public List<AssetSection> exclude;
        public List<AssetSection> only;
        public HomeLayout fieldSet;

        /**
         * Snapshots the current values; later setter calls do not affect the built query, though
         * lists are shared by reference.
         */
        public AssetQuery build() {
            return new AssetQuery(section, language, contentCountry, rating, subscriptionStatus, category, type,
                    types, excludeType, query, offset, limit, scenario, exclude, only, fieldSet);
        }

        /**
         * Each setter replaces the stored value, null included, and returns this builder, so a
         * repeated call keeps the last value.
         */
        public AssetQueryBuilder category(String category) {
            this.category = category;
            return this;
        }

        public AssetQueryBuilder contentCountry(String contentCountry) {
            this.contentCountry = contentCountry;
            return this;
        }

        public AssetQueryBuilder exclude(List<AssetSection> exclude) {
            this.exclude = exclude;
            return this;
        }

        public AssetQueryBuilder excludeType(String excludeType) {
            this.excludeType = excludeType;
            return this;
        }

        public AssetQueryBuilder fieldSet(HomeLayout fieldSet) {
            this.fieldSet = fieldSet;
            return this;
        }

        public AssetQueryBuilder language(String language) {
            this.language = language;
            return this;
        }

        public AssetQueryBuilder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public AssetQueryBuilder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public AssetQueryBuilder only(List<AssetSection> only) {
            this.only = only;
            return this;
        }

        public AssetQueryBuilder query(String query) {
            this.query = query;
            return this;
        }

        public AssetQueryBuilder rating(String rating) {
            this.rating = rating;
            return this;
        }

        public AssetQueryBuilder scenario(String scenario) {
            this.scenario = scenario;
            return this;
        }

        public AssetQueryBuilder section(String section) {
            this.section = section;
            return this;
        }

        public AssetQueryBuilder subscriptionStatus(String subscriptionStatus) {
            this.subscriptionStatus = subscriptionStatus;
            return this;
        }

        public AssetQueryBuilder type(String type) {
            this.type = type;
            return this;
        }

        public AssetQueryBuilder types(List<String> types) {
            this.types = types;
            return this;
        }

        @Override
        public String toString() {
            return "com.raltemex.lib.repository.network.client.query.AssetQuery.Builder(section=" + section
                    + ", language=" + language + ", contentCountry=" + contentCountry + ", rating=" + rating
                    + ", subscriptionStatus=" + subscriptionStatus + ", category=" + category + ", type=" + type
                    + ", types=" + types + ", excludeType=" + excludeType + ", query=" + query + ", offset="
                    + offset + ", limit=" + limit + ", scenario=" + scenario + ", exclude=" + exclude + ", only="
                    + only + ", fieldSet=" + fieldSet + ")";
        }
    }
}
