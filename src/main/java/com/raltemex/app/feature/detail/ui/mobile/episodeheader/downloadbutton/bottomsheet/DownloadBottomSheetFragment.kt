/*
 * Shows a bottom sheet for choosing a download quality for one asset, then hands the chosen
 * variant back through deliverResult. It moves between three DialogState screens, and showState
 * redraws every view for each one. The fragment flow runs from onAttach (injection and view
 * model), to onViewCreated (reading the arguments and building variants in the view model), to
 * setUpVariantOptions (basic rows and list controller), and then to button clicks.
 * viewModel.selectedVariant is the shared selection: the basic rows, the list and the preselection
 * write it, and the buttons read it. Every analytics event carries the current dialog name and one
 * behaviorId.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltemex.app.R
import com.raltemex.app.databinding.DownloadBottomSheetBinding
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ReadyState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.interaction.DownloadQualitySettings
import com.raltemex.app.feature.downloads.DownloadsActivity
import com.raltemex.app.feature.ui.mobile.RxShowmaxBottomSheetDialogFragment
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.info.DevicePrefs
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.download.VariantNetwork
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import dagger.android.support.AndroidSupportInjection
import java.util.UUID
import javax.inject.Inject

class DownloadBottomSheetFragment : RxShowmaxBottomSheetDialogFragment<VariantNetwork>() {

    /**
     * Flipped by the option switch. When true, the variant list shows and the two basic rows are
     * hidden; when false, it is the other way round (see updateOptionsVisibility).
     */
    private var showBasicOptions = false

    private var binding: DownloadBottomSheetBinding by fragmentViewBinding()

    /**
     * Only showState assigns this, so the view layout and the dialog name used in analytics stay
     * in step with it.
     */
    private var dialogState = DialogState.QUALITY_SELECTOR

    /**
     * Kept outside the binding so onDestroyView can still reach the button to clear its asset.
     */
    private var downloadButton: DownloadButton? = null

    private lateinit var controller: DownloadBottomSheetController

    private lateinit var viewModel: DownloadBottomSheetViewModel

    /**
     * Ordinals at or above this value tick the high-quality row, and lower ones tick data saving.
     * For example, ordinal 4 ticks high quality, 2 ticks data saving, and null ticks neither.
     */
    private val highQualityMinOrdinal = 3

    /**
     * Made once per fragment instance and sent with every Appears and interaction event, so events
     * from one sheet can be grouped together.
     */
    private val behaviorId = UUID.randomUUID().toString()

    @Inject lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    @Inject lateinit var devicePrefs: DevicePrefs

    @Inject lateinit var defaultQualitySettings: DownloadQualitySettings

    @Inject lateinit var abTestsProvider: AbTestsProvider

    @Inject lateinit var analytics: AnalyticsTracker2

    override fun onAttach(context: Context) {
        // Injection must come before anything reads abTestsProvider or viewModelProviderFactory
        // below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        showBasicOptions = abTestsProvider.isFlag109611
        // Scoped to this fragment, so the variant data lives as long as the fragment does.
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(DownloadBottomSheetViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DownloadBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the asset from the status button when the view goes away.
        downloadButton?.setAsset(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including after Download, Remember or ManageDownloads, so those
        // actions are followed by a Dismiss event.
        trackInteraction("Dismiss")
    }

    override fun onStop() {
        super.onStop()
        // The sheet never survives leaving the foreground. The state-loss variant is used because
        // a plain dismiss after the state has been saved throws.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Variants are required; a missing list fails fast. The preselected ordinal and the
        // storage value fall back to 0 if absent.
        val variants = requireArguments().getParcelableArrayList<VariantNetwork>(ARG_VARIANTS) ?: throw IllegalStateException()

        val preselected = requireArguments().getInt(ARG_PRESELECTED_ENCODING_PACKAGE_ORDINAL)
        val availableSpace = requireArguments().getLong(ARG_AVAILABLE_STORAGE)

        // Must run before setUpVariantOptions, which reads highQuality, lowQuality and
        // preselectedQuality from the view model.
        viewModel.createVariants(variants, preselected, availableSpace)

        setUpVariantOptions()

        // The state is shown after setUpVariantOptions because FREE_SPACE_WARNING checks
        // viewModel.selectedVariant, which that call sets.
        if (requireArguments().getBoolean(ARG_INSUFFICIENT_STORAGE, false)) {
            showState(DialogState.FREE_SPACE_WARNING)
        } else {
            showState(DialogState.QUALITY_SELECTOR)
        }

        downloadButton = binding.btnDownload

        binding.apply {
            // The asset is required, as with the variants; it feeds both the title and the
            // download status button.
            val asset = requireArguments().getParcelable<AssetNetwork>(ARG_ASSET) ?: throw IllegalStateException()
            txtMovieName.text = asset.title
            btnDownload.setAsset(asset)
            advanceOptionSwitch.setOnClickListener {
                // The interaction is tracked under the old dialog name, before the flag flips;
                // trackAppears then reports the new name.
                when (showBasicOptions) {
                    true -> trackInteraction("BasicOptions")
                    false -> trackInteraction("AdvancedOptions")
                }

                showBasicOptions = !showBasicOptions

                // dialog name has changed.
                trackAppears()
                updateOptionsVisibility()
            }

            btnCloseCircle.setOnClickListener { dismiss() }
            // The button only shows download progress on the remember-choice screen; taps are
            // handled by btnPositive and btnNegative.
            btnDownload.isClickable = false

            btnDownload.setDownloadStateListener { state ->
                labelDownload.text = if (state is ReadyState) {
                    requireContext().getString(R.string.detail_action_downloaded)
                } else {
                    state.statusText
                }
            }

            btnPositive.setOnClickListener {
                when (dialogState) {
                    DialogState.QUALITY_SELECTOR -> {
                        trackInteraction("Download")
                        // A null selection counts as not enough space, so it also leads to the
                        // warning and nothing is delivered.
                        if (viewModel.selectedVariant?.sufficientSpace != true) {
                            showState(DialogState.FREE_SPACE_WARNING)
                            return@setOnClickListener
                        }
                        deliverSelectedVariant()

                        // The remember prompt appears only once per device, because the flag is
                        // cleared before the state switch.
                        if (devicePrefs.isFirstTimeShowDownloadQualitySelector()) {
                            devicePrefs.setFirstTimeShowDownloadQualitySelector(false)
                            showState(DialogState.REMEMBER_MY_CHOICE)
                        } else {
                            dismiss()
                        }
                    }

                    DialogState.REMEMBER_MY_CHOICE -> {
                        // Remembering turns off the per-download prompt. The default quality is
                        // stored only if the selection has an encoding package.
                        defaultQualitySettings.setAskEachTime(false)
                        viewModel.selectedVariant?.let { variant ->
                            variant.variantNetwork?.encodingPackage?.let {
                                defaultQualitySettings.setDefaultQuality(it)
                            }
                        }
                        trackInteraction("Remember")
                        deliverSelectedVariant()
                        dismiss()
                    }

                    DialogState.FREE_SPACE_WARNING -> {
                        trackInteraction("ManageDownloads")
                        // Opens the downloads screen so the user can free space, then closes the
                        // sheet.
                        DownloadsActivity.start(requireContext())
                        dismiss()
                    }
                }
            }

            btnNegative.setOnClickListener {
                // QUALITY_SELECTOR needs no case, because showState hides btnNegative on that
                // screen.
                when (dialogState) {
                    DialogState.REMEMBER_MY_CHOICE -> {
                        trackInteraction("Ask")
                        // Choosing "Ask" keeps the prompt on and still delivers the variant
                        // already chosen.
                        defaultQualitySettings.setAskEachTime(true)
                        deliverSelectedVariant()
                        dismiss()
                    }

                    DialogState.FREE_SPACE_WARNING -> {
                        trackInteraction("SelectQuality")
                        // Goes back to the selector without delivering anything.
                        showState(DialogState.QUALITY_SELECTOR)
                    }

                    else -> Unit
                }
            }

            btnClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * Fills the two basic rows from the view model's high and low quality picks, and sets up the
     * list controller on the preselected index. Both paths write viewModel.selectedVariant, so the
     * Download button always uses whichever was tapped last.
     */
    private fun setUpVariantOptions() {
        binding.apply {
            basicOptionHighQuality.setTitle(getString(R.string.bottom_sheet_download_variants_option_basic_high_quality_title))
            viewModel.highQuality.let {
                // The subtitle is flagged as having enough space only when a closest variant
                // exists and fits; a missing variant counts as not fitting.
                val sufficientSpace = it.closestVariant?.sufficientSpace == true
                val subtitle = getString(R.string.bottom_sheet_download_variants_option_basic_high_quality_subtitle)
                basicOptionHighQuality.setSubtitle(DownloadBottomSheetVariantItemView.SubtitleData(subtitle, sufficientSpace))
            }
            basicOptionHighQuality.setOnClickListener {
                basicOptionHighQuality.setCheckMarkVisible(true)
                basicOptionDataSaving.setCheckMarkVisible(false)

                // Moves the list's selection to the same variant, so both views agree when the
                // user switches mode.
                updateVariants(viewModel.highQuality.index, viewModel.variants)
                viewModel.selectedVariant = viewModel.highQuality.closestVariant
            }

            basicOptionDataSaving.setTitle(getString(R.string.bottom_sheet_download_variants_option_basic_data_saving_title))
            viewModel.lowQuality.let {
                val sufficientSpace = it.closestVariant?.sufficientSpace == true
                val subtitle = getString(R.string.bottom_sheet_download_variants_option_basic_data_saving_subtitle)
                basicOptionDataSaving.setSubtitle(DownloadBottomSheetVariantItemView.SubtitleData(subtitle, sufficientSpace))
            }
            basicOptionDataSaving.setOnClickListener {
                basicOptionHighQuality.setCheckMarkVisible(false)
                basicOptionDataSaving.setCheckMarkVisible(true)

                updateVariants(viewModel.lowQuality.index, viewModel.variants)
                viewModel.selectedVariant = viewModel.lowQuality.closestVariant
            }

            // Ticks the starting row from the preselected variant's ordinal and makes that variant
            // the current selection.
            val encodingPackageOrdinal = viewModel.preselectedQuality.closestVariant?.variantNetwork?.encodingPackage?.ordinal
            updateOptionVisibility(encodingPackageOrdinal)
            viewModel.selectedVariant = viewModel.preselectedQuality.closestVariant

            val preselectedIndex = viewModel.preselectedQuality.index
            controller = DownloadBottomSheetController(preselectedIndex)
            controller.setData(viewModel.variants)
            // A list tap also overwrites preselectedQuality and re-ticks the basic rows from the
            // tapped variant's ordinal. Basic-row taps do not change preselectedQuality.
            controller.onClickAction = { variant, index ->
                viewModel.selectedVariant = variant

                updateVariants(index, viewModel.variants)
                // save users selection
                viewModel.preselectedQuality.closestVariant = viewModel.selectedVariant
                viewModel.preselectedQuality.index = index

                val preselectedEncodingPackageOrdinal = viewModel.preselectedQuality.closestVariant?.variantNetwork?.encodingPackage?.ordinal
                updateOptionVisibility(preselectedEncodingPackageOrdinal)
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.setController(controller)
            recyclerView.setItemSpacingRes(R.dimen.space_24dp)
        }
    }

    /**
     * Reports that a screen became visible. It is called from showState and after the option
     * switch, since both change the dialog name.
     */
    private fun trackAppears() {
        val dialogName = currentDialogName()
        analytics.trackScreenBehavior(screenName, "Appears",
            mapOf(
                "dialog_name" to dialogName,
                "behavior_id" to behaviorId,
            ))
    }

    /**
     * Sends a tap event named by action, with the same dialog name and behaviorId fields as
     * trackAppears.
     */
    private fun trackInteraction(action: String) {
        val dialogName = currentDialogName()
        analytics.trackScreenInteract(screenName, action,
            mapOf(
                "dialog_name" to dialogName,
                "behavior_id" to behaviorId,
            ))
    }

    private fun currentDialogName() =
        when (dialogState) {
            // The name follows the flag itself: true, which shows the list, maps to
            // "SelectDownloadQualityDialog", and false maps to the Basic name.
            DialogState.QUALITY_SELECTOR ->
                if (showBasicOptions) "SelectDownloadQualityDialog" else "SelectDownloadQualityBasicDialog"

            DialogState.REMEMBER_MY_CHOICE ->
                "RememberQualityDialog"

            DialogState.FREE_SPACE_WARNING ->
                "StorageLimitDownloadDialog"
        }

    private fun updateVariants(selectedIndex: Int, variants: List<DownloadVariant>) {
        // The index is set before setData so the rebuild draws the new selection.
        controller.selectedIndex = selectedIndex
        controller.setData(variants)
    }

    private fun updateOptionVisibility(encodingPackageOrdinal: Int?) {
        // Both marks are set on every call, so at most one row is ticked, and neither when the
        // ordinal is null.
        binding.basicOptionHighQuality.setCheckMarkVisible(encodingPackageOrdinal != null && encodingPackageOrdinal >= highQualityMinOrdinal)
        binding.basicOptionDataSaving.setCheckMarkVisible(encodingPackageOrdinal != null && encodingPackageOrdinal < highQualityMinOrdinal)
    }

    private fun deliverSelectedVariant() {
        // With no selection, the sheet closes without delivering a result.
        viewModel.selectedVariant
            ?.let { deliverResult(it.variantNetwork) }
            ?: dismiss()
    }

    /**
     * Toggles between the list and the two basic rows, and labels the switch with the mode the
     * flag maps to.
     */
    private fun updateOptionsVisibility() {
        binding.apply {
            advanceOptionSwitch.text = if (showBasicOptions) {
                getString(R.string.bottom_sheet_download_variants_option_basic)
            } else {
                getString(R.string.bottom_sheet_download_variants_option_advanced)
            }
            recyclerView.isVisible = showBasicOptions
            basicOptionHighQuality.isVisible = !showBasicOptions
            basicOptionDataSaving.isVisible = !showBasicOptions
        }
    }

    /**
     * Records the state first so that currentDialogName, used by trackAppears, reports the new
     * screen. It then sets the visibility of each view for that screen.
     */
    private fun showState(state: DialogState) {
        dialogState = state
        binding.apply {
            when (dialogState) {
                DialogState.QUALITY_SELECTOR -> {
                    txtTitle.text = getText(R.string.bottom_sheet_download_variants_title)
                    txtMovieName.setVisible()
                    btnCloseCircle.setVisible()
                    basicOptionHighQuality.setVisible()
                    basicOptionDataSaving.setVisible()
                    advanceOptionSwitch.setVisible()
                    recyclerView.setVisible()
                    btnDownload.setGone()
                    labelDownload.setGone()
                    txtDescription.setGone()
                    btnPositive.text = getString(R.string.bottom_sheet_download_variants_button_download)
                    btnNegative.setGone()
                    btnClose.setGone()
                    // Runs after all option views are made visible, and hides one group again
                    // according to showBasicOptions.
                    updateOptionsVisibility()

                    trackAppears()

                    setCancelable(true)
                }

                DialogState.REMEMBER_MY_CHOICE -> {
                    txtTitle.text = getText(R.string.bottom_sheet_download_variants_title)
                    txtMovieName.setVisible()
                    btnCloseCircle.setGone()
                    basicOptionHighQuality.setGone()
                    basicOptionDataSaving.setGone()
                    advanceOptionSwitch.setGone()
                    recyclerView.setGone()
                    btnDownload.setVisible()
                    labelDownload.setVisible()
                    txtDescription.setVisible()
                    txtDescription.text = getString(R.string.bottom_sheet_download_variants_remember_choice_description)
                    btnPositive.text = getString(R.string.bottom_sheet_download_variants_remember_choice_button)
                    btnNegative.setVisible()
                    btnNegative.text = getString(R.string.bottom_sheet_download_variants_remember_choice_button_negative)
                    btnClose.setGone()

                    trackAppears()

                    // The remember screen cannot be dismissed with back or an outside tap; the
                    // user must pick one of the two buttons.
                    setCancelable(false)
                }

                DialogState.FREE_SPACE_WARNING -> {
                    txtTitle.text = getText(R.string.bottom_sheet_download_variants_storage_limit_title)
                    txtMovieName.setGone()
                    btnCloseCircle.setGone()
                    basicOptionHighQuality.setGone()
                    basicOptionDataSaving.setGone()
                    advanceOptionSwitch.setGone()
                    recyclerView.setGone()
                    btnDownload.setGone()
                    labelDownload.setGone()
                    txtDescription.setVisible()
                    txtDescription.text = getString(R.string.bottom_sheet_download_variants_storage_limit_description)
                    btnPositive.text = getString(R.string.bottom_sheet_download_variants_storage_limit_button_positive)
                    // The negative button, which returns to the selector, shows only when some
                    // variant fits. When the selection is null or has enough space, btnNegative
                    // keeps whatever visibility it had before.
                    if (viewModel.selectedVariant?.sufficientSpace == false) {
                        val firstSufficientVariant = viewModel.variants.firstOrNull { variant -> variant.sufficientSpace }
                        if (firstSufficientVariant == null) {
                            btnNegative.setGone()
                        } else {
                            btnNegative.setVisible()
                            btnNegative.text = getString(R.string.bottom_sheet_download_variants_storage_limit_button_negative)
                        }
                    }
                    btnClose.setVisible()

                    trackAppears()

                    setCancelable(true)
                }
            }
        }
    }

    enum class DialogState { QUALITY_SELECTOR, REMEMBER_MY_CHOICE, FREE_SPACE_WARNING }

    /**
     * Holds the variant chosen for a desired encoding ordinal and its list position. closestDif
     * starts at Int.MAX_VALUE and index at -1 until a variant is assigned.
     */
    data class ClosestVariantData(
        val desiredOrdinal: Int,
        var closestDif: Int = Int.MAX_VALUE,
        var closestVariant: DownloadVariant? = null,
        var index: Int = -1,
    )

    companion object {

        private const val ARG_ASSET = "asset_argument"
        private const val ARG_VARIANTS = "variants_argument"
        /**
         * When true, the sheet opens on the free-space warning instead of the quality selector.
         */
        private const val ARG_INSUFFICIENT_STORAGE = "insufficient_storage"
        private const val ARG_AVAILABLE_STORAGE = "available_storage"

        private const val ARG_PRESELECTED_ENCODING_PACKAGE_ORDINAL = "preselected_encoding_package_ordinal"

        /**
         * Creates a new DownloadBottomSheetFragment instance passing all required arguments.
         * @param asset [AssetNetwork] that will be downloaded (basic information)
         * @param variants list of [VariantNetwork] available variants for given asset
         * @param preselectedEncodingPackage ordinal of the preselected encoding package
         * @param insufficientStorage pass true if user does not have available storage to download the asset
         * @param availableStorage how much free space is available on the device
         */
        fun newInstance(
            asset: AssetNetwork,
            variants: List<VariantNetwork>,
            preselectedEncodingPackage: Int,
            insufficientStorage: Boolean,
            availableStorage: Long,
        ): DownloadBottomSheetFragment {
            val fragment = DownloadBottomSheetFragment()
            val args = Bundle().apply {
                putParcelable(ARG_ASSET, asset)
                // The copy is needed because the bundle stores only an ArrayList of Parcelables.
                putParcelableArrayList(ARG_VARIANTS, ArrayList(variants))
                putInt(ARG_PRESELECTED_ENCODING_PACKAGE_ORDINAL, preselectedEncodingPackage)
                putBoolean(ARG_INSUFFICIENT_STORAGE, insufficientStorage)
                putLong(ARG_AVAILABLE_STORAGE, availableStorage)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
