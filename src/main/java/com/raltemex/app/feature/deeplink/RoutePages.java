/*
 * Assembles the page stacks that deep-link routes launch, all from the one DeepLinkIntents (phone
 * or TV) held in browsePage. Most methods return home with one target page on top; a few start
 * from another page or hold a single page. resumePage, episodePage, seasonPage and trailerPage
 * read the session from categoryPage on every call and fall back to home alone when there is no
 * access token. assetPage hands the same intents to the asset launch page factory.
 */
package com.raltemex.app.feature.deeplink;

import androidx.annotation.NonNull;

import com.raltemex.lib.deeplink.Page;
import com.raltemex.lib.deeplink.impl.StackOfPages;
import com.raltemex.lib.info.UserSessionStore;

public class RoutePages {

  @NonNull
  public final DeepLinkIntents browsePage;

  @NonNull
  public final AssetLaunchPage.AssetLaunchPageFactory assetPageFactory;

  @NonNull
  public final UserSessionStore categoryPage;

  public RoutePages(DeepLinkIntents browsePage, AssetLaunchPage.AssetLaunchPageFactory assetPageFactory,
                    UserSessionStore categoryPage) {
    this.browsePage = browsePage;
    this.assetPageFactory = assetPageFactory;
    this.categoryPage = categoryPage;
  }

  @NonNull
  public Page browsePage() {
    return new StackOfPages(browsePage.home(), browsePage.assetDetail());
  }

  @NonNull
  public Page assetPageFactory() {
    return new StackOfPages(browsePage.home(), browsePage.loggedInSettings());
  }

  @NonNull
  public Page categoryPage() {
    return new StackOfPages(browsePage.home(), browsePage.boxset());
  }

  /**
   * A single-page stack: the home page built with the link's parameters.
   */
  @NonNull
  public Page rootPage() {
    return new StackOfPages(browsePage.homeWithParams());
  }

  /**
   * Starts from moreTab instead of home, so home is not beneath the target page.
   */
  @NonNull
  public Page watchlistPage() {
    return new StackOfPages(browsePage.moreTab(), browsePage.contentCards());
  }

  @NonNull
  public Page settingsPage() {
    return new StackOfPages(browsePage.home(), browsePage.generalSettings());
  }

  @NonNull
  public Page createProfilePage() {
    return new StackOfPages(browsePage.home(), browsePage.createProfile());
  }

  @NonNull
  public Page deviceSignInCodePage() {
    // The device sign-in link leads to the sign-in flow over home.
    return new StackOfPages(browsePage.home(), browsePage.signIn());
  }

  @NonNull
  public Page downloadsPage() {
    return new StackOfPages(browsePage.home(), browsePage.myAccountWebPage());
  }

  @NonNull
  public Page profilePage() {
    return new StackOfPages(browsePage.home(), browsePage.downloads());
  }

  @NonNull
  public Page sectionPage() {
    return new StackOfPages(browsePage.home(), browsePage.appWebPage());
  }

  @NonNull
  public Page homeFeedPage() {
    // Builds the same stack as browsePage: assetDetail over home.
    return new StackOfPages(browsePage.home(), browsePage.assetDetail());
  }

  /**
   * A single-page stack holding only moreTab, with no home beneath it.
   */
  @NonNull
  public Page splashPage() {
    return new StackOfPages(browsePage.moreTab());
  }

  @NonNull
  public Page libraryPage() {
    return new StackOfPages(browsePage.home(), browsePage.networkPage());
  }

  /**
   * A single-page stack holding only startup, with no home beneath it.
   */
  @NonNull
  public Page exitPage() {
    return new StackOfPages(browsePage.startup());
  }

  /**
   * The session is read on every call, not at construction, so the result can differ between
   * calls. When getCurrent().hasNoAccessToken() is true, only home is returned.
   */
  @NonNull
  public Page resumePage() {
    if (categoryPage.getCurrent().hasNoAccessToken()) {
      return new StackOfPages(browsePage.home());
    } else {
      return new StackOfPages(browsePage.webViewPage());
    }
  }

  /**
   * Creates a new AssetLaunchPage on each call, bound to the same intents as the other stacks
   * here, so asset links follow the same phone or TV choice.
   */
  @NonNull
  public Page assetPage() {
    return assetPageFactory.create(browsePage);
  }

  @NonNull
  public Page accountPage() {
    return new StackOfPages(browsePage.home(), browsePage.profileManagement());
  }

  @NonNull
  public Page supportPage() {
    return new StackOfPages(browsePage.home(), browsePage.assetDetailFallback());
  }

  /**
   * Builds the same stack as settingsPage: generalSettings over home.
   */
  @NonNull
  public Page helpPage() {
    return new StackOfPages(browsePage.home(), browsePage.generalSettings());
  }

  /**
   * Builds the same stack as deviceSignInCodePage: signIn over home.
   */
  @NonNull
  public Page aboutPage() {
    return new StackOfPages(browsePage.home(), browsePage.signIn());
  }

  /**
   * Uses the same token check as resumePage, but when there is a token, home stays beneath the
   * target. Without a token, only home is launched.
   */
  @NonNull
  public Page episodePage() {
    if (categoryPage.getCurrent().hasNoAccessToken()) {
      return new StackOfPages(browsePage.home());
    } else {
      return new StackOfPages(browsePage.home(), browsePage.authenticatedWebLink());
    }
  }

  /**
   * Same token rule: with a token, sports sits over home; without one, home alone is launched.
   */
  @NonNull
  public Page seasonPage() {
    if (categoryPage.getCurrent().hasNoAccessToken()) {
      return new StackOfPages(browsePage.home());
    } else {
      return new StackOfPages(browsePage.home(), browsePage.sports());
    }
  }

  /**
   * Same token rule: with a token, subscriptionRequired sits over home; without one, home alone is
   * launched.
   */
  @NonNull
  public Page trailerPage() {
    if (categoryPage.getCurrent().hasNoAccessToken()) {
      return new StackOfPages(browsePage.home());
    } else {
      return new StackOfPages(browsePage.home(), browsePage.subscriptionRequired());
    }
  }
}
