/*
 * Manages the six AutoModel fields of AssetDetailEpoxyController. Before each model build Epoxy
 * calls resetAutoModels. It first checks that the controller has not reassigned those fields or
 * changed their ids since the last reset. It then puts fresh model instances with fixed ids into
 * the fields and takes a new snapshot. The next check compares against that snapshot, so
 * saveModelsForNextValidation must run after every reset.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingViewModel;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.WatchSeriesNowViewModel;

/**
 * Helper for maintaining EpoxyModels.
 */
public class AssetDetailEpoxyController_EpoxyHelper extends ControllerHelper<AssetDetailEpoxyController> {
    private final AssetDetailEpoxyController
            controller;

    /**
     * Snapshot of the controller's field as left by the last reset; null until the first reset.
     */
    private EpoxyModel watchSeriesNowViewModel;

    private EpoxyModel synopsisViewModel;

    private EpoxyModel metadataViewModel;

    private EpoxyModel directorAndCastViewModel;

    private EpoxyModel aboutTitleViewModel;

    private EpoxyModel continueWatchingViewModel;

    public AssetDetailEpoxyController_EpoxyHelper(AssetDetailEpoxyController controller) {
        this.controller = controller;
    }

    private void saveModelsForNextValidation() {
        watchSeriesNowViewModel = controller.watchSeriesNowViewModel;
        synopsisViewModel = controller.synopsisViewModel;
        metadataViewModel = controller.metadataViewModel;
        directorAndCastViewModel = controller.directorAndCastViewModel;
        aboutTitleViewModel = controller.aboutTitleViewModel;
        continueWatchingViewModel = controller.continueWatchingViewModel;
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(watchSeriesNowViewModel, controller.watchSeriesNowViewModel, "watchSeriesNowViewModel", -1);
        validateSameModel(synopsisViewModel, controller.synopsisViewModel, "synopsisViewModel", -2);
        validateSameModel(metadataViewModel, controller.metadataViewModel, "metadataViewModel", -3);
        validateSameModel(directorAndCastViewModel, controller.directorAndCastViewModel, "directorAndCastViewModel", -4);
        validateSameModel(aboutTitleViewModel, controller.aboutTitleViewModel, "aboutTitleViewModel", -5);
        validateSameModel(continueWatchingViewModel, controller.continueWatchingViewModel, "continueWatchingViewModel", -6);

        // Base-class check that models already added to the controller have not changed since.
        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * Compares by reference, not equals, so any reassignment fails even with an equal model. A
     * field that is still the same object must also keep its fixed id, so setting another id on it
     * throws. Both null passes, as on the first reset if the controller leaves the fields unset.
     */
    private void validateSameModel(EpoxyModel modelBefore,
                                   EpoxyModel modelAfter, String fieldName, int id) {
        if (modelBefore != modelAfter) {
            throw new IllegalStateException(
                    "Fields annotated with AutoModel" +
                            " cannot be directly assigned. The controller manages these" +
                            " fields for you."
                            + " (" + controller.getClass().getSimpleName() + "#" + fieldName +
                            ")");
        } else if (modelAfter != null && modelAfter.id() != id) {
            throw new IllegalStateException(
                    "Fields annotated with AutoModel" +
                            " cannot have their id changed manually. The controller " +
                            "manages the ids of these models for you."
                            + " (" + controller.getClass().getSimpleName() + "#" +
                            fieldName + ")");
        }
    }

    @Override public void resetAutoModels() {
        validateModelsHaveNotChanged();
        // Each model gets its own fixed id from -1 to -6, the same values
        // validateModelsHaveNotChanged expects, so each keeps its id across rebuilds and the diff
        // can match it.
        controller.watchSeriesNowViewModel = new WatchSeriesNowViewModel();
        controller.watchSeriesNowViewModel.id(-1);
        controller.synopsisViewModel = new SynopsisViewModel();
        controller.synopsisViewModel.id(-2);
        controller.metadataViewModel = new MetadataViewModel();
        controller.metadataViewModel.id(-3);
        controller.directorAndCastViewModel = new DirectorCastViewModel();
        controller.directorAndCastViewModel.id(-4);
        controller.aboutTitleViewModel = new AboutTitleViewModel();
        controller.aboutTitleViewModel.id(-5);
        controller.continueWatchingViewModel = new ContinueWatchingViewModel();
        controller.continueWatchingViewModel.id(-6);
        saveModelsForNextValidation();
    }
}
