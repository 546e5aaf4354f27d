/*
 * Manages the controller's single auto model, topCellViewModel. On each reset it first checks that
 * the field still holds the model it last assigned and that its id is unchanged, then replaces it
 * with a fresh model. The helper's own topCellViewModel field is the copy it compares against.
 */
package com.raltemex.app.feature.detail.ui.leanback;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.raltemex.app.feature.detail.ui.leanback.cell.TopCellViewModel;

/**
 * Helper for maintaining EpoxyModels.
 */
public class AssetDetailLeanbackEpoxyController_EpoxyHelper extends ControllerHelper<AssetDetailLeanbackEpoxyController> {
    private final AssetDetailLeanbackEpoxyController controller;

    private EpoxyModel topCellViewModel;

    public AssetDetailLeanbackEpoxyController_EpoxyHelper(AssetDetailLeanbackEpoxyController controller) {
        this.controller = controller;
    }

    private void validateModelsHaveNotChanged() {
        // Compared by identity, so any assignment to the controller's field between resets makes
        // the two references differ and throws.
        if (topCellViewModel != controller.topCellViewModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller"
                    + " manages these fields for you. (" + controller.getClass().getSimpleName() + "#topCellViewModel)");
        } else if (controller.topCellViewModel != null && controller.topCellViewModel.id() != -1) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The"
                    + " controller manages the ids of these models for you. (" + controller.getClass().getSimpleName()
                    + "#topCellViewModel)");
        }
        validateModelHashCodesHaveNotChanged(controller);
    }

    @Override public void resetAutoModels() {
        validateModelsHaveNotChanged();
        controller.topCellViewModel = new TopCellViewModel();
        // The id set here is the value the check above expects, so a model whose id was changed in
        // between is caught at the next reset.
        controller.topCellViewModel.id(-1);
        topCellViewModel = controller.topCellViewModel;
    }
}
