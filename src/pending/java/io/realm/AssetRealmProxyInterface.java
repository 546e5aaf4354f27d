/*
 * Declares matching reader and writer pairs for every stored property of a catalogue asset: plain
 * strings, flags and numbers, single linked objects, and lists of linked objects. Each realmGet$
 * method has a realmSet$ partner of the same type, so code can copy or update a property through
 * these pairs.
 */
package io.realm;

import com.raltemex.app.data.model.RealmString;
import com.raltemex.app.data.model.catalogue.Asset;
import com.raltemex.app.data.model.catalogue.Cast;
import com.raltemex.app.data.model.catalogue.Category;
import com.raltemex.app.data.model.catalogue.ContentWarning;
import com.raltemex.app.data.model.catalogue.Crew;
import com.raltemex.app.data.model.catalogue.Image;
import com.raltemex.app.data.model.catalogue.Network;
import com.raltemex.app.data.model.catalogue.Rating;
import com.raltemex.app.data.model.catalogue.Video;

public interface AssetRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$sectionSlug();
    public void realmSet$sectionSlug(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * This flag and the int properties below are primitives, so their getters cannot return null;
     * the String and object getters can.
     */
    public boolean realmGet$downloadPolicy();
    public void realmSet$downloadPolicy(boolean value);
    /**
     * Single linked objects such as the content warning, rating and network are read and replaced
     * as whole objects.
     */
    public ContentWarning realmGet$contentWarning();
    public void realmSet$contentWarning(ContentWarning value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$websiteUrl();
    public void realmSet$websiteUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$originalTitle();
    public void realmSet$originalTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    /**
     * String lists are held as RealmList<RealmString>, wrapping each string in an object instead
     * of keeping a plain List<String>.
     */
    public RealmList<RealmString> realmGet$validSubscriptionStatuses();
    public void realmSet$validSubscriptionStatuses(RealmList<RealmString> value);
    /**
     * These lists hold other Asset objects, so an asset can link to assets of its own type.
     */
    public RealmList<Asset> realmGet$seasons();
    public void realmSet$seasons(RealmList<Asset> value);
    public RealmList<Asset> realmGet$boxsetAssets();
    public void realmSet$boxsetAssets(RealmList<Asset> value);
    /**
     * The count and remaining values are separate ints. Nothing here keeps them equal to the size
     * of the matching list; for example, boxsetAssetsCount can be 10 while boxsetAssets holds 3
     * entries.
     */
    public int realmGet$boxsetAssetsCount();
    public void realmSet$boxsetAssetsCount(int value);
    public int realmGet$boxsetRemainingAssets();
    public void realmSet$boxsetRemainingAssets(int value);
    /**
     * tvSeries and season each point to one parent Asset, while seasons and seasonEpisodes hold
     * lists of child assets.
     */
    public Asset realmGet$tvSeries();
    public void realmSet$tvSeries(Asset value);
    public int realmGet$tvSeriesSeasonsCount();
    public void realmSet$tvSeriesSeasonsCount(int value);
    public int realmGet$tvSeriesRemainingSeasons();
    public void realmSet$tvSeriesRemainingSeasons(int value);
    public Asset realmGet$season();
    public void realmSet$season(Asset value);
    public RealmList<Asset> realmGet$seasonEpisodes();
    public void realmSet$seasonEpisodes(RealmList<Asset> value);
    public int realmGet$seasonEpisodesCount();
    public void realmSet$seasonEpisodesCount(int value);
    public int realmGet$seasonRemainingEpisodes();
    public void realmSet$seasonRemainingEpisodes(int value);
    public int realmGet$number();
    public void realmSet$number(int value);
    public RealmList<Category> realmGet$categories();
    public void realmSet$categories(RealmList<Category> value);
    public RealmList<Image> realmGet$images();
    public void realmSet$images(RealmList<Image> value);
    public Rating realmGet$rating();
    public void realmSet$rating(Rating value);
    public String realmGet$showMaxRating();
    public void realmSet$showMaxRating(String value);
    /**
     * Cast and crew are lists of their own model types; a Cast entry exposes id, name and
     * character.
     */
    public RealmList<Cast> realmGet$cast();
    public void realmSet$cast(RealmList<Cast> value);
    public RealmList<Crew> realmGet$crew();
    public void realmSet$crew(RealmList<Crew> value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$vodModel();
    public void realmSet$vodModel(String value);
    public Network realmGet$network();
    public void realmSet$network(Network value);
    /**
     * Audio and subtitle languages use the same wrapped-string list form as
     * validSubscriptionStatuses.
     */
    public RealmList<RealmString> realmGet$audioLanguages();
    public void realmSet$audioLanguages(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$subtitlesLanguages();
    public void realmSet$subtitlesLanguages(RealmList<RealmString> value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
    /**
     * The metadata language and direction are plain strings with no checked set of values.
     */
    public String realmGet$metadataLanguage();
    public void realmSet$metadataLanguage(String value);
    public String realmGet$metadataDirection();
    public void realmSet$metadataDirection(String value);
}
