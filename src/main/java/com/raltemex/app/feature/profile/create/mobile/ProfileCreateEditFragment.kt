/*
 * Drives a profile create and edit screen: a name field, an avatar color picker, horizontal age
 * group and age rating lists, an optional consent notice, a delete button and a progress overlay.
 * onCreateView binds the views, and onViewCreated wires their listeners and builds both adapters,
 * so view model callbacks that touch the adapters must come after it. The view model pushes state
 * in through the CreateProfileMobileView methods (showAgeGroups, showProfileStep,
 * showProfileDetails, setName, setSaveEnabled, navigateTo), and user input goes back through
 * onNameChanged, setColor, selectAgeGroup, selectAgeRating and save. newInstance puts the mode,
 * profile, flow and clear-master-token flag into the arguments bundle, and the companion getters
 * read them back with fallback defaults.
 */
package com.raltemex.app.feature.profile.create.mobile

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.raltemex.app.R
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.create.ProfileCreateMode.STANDARD_CREATE_EDIT
import com.raltemex.app.feature.profile.create.ProfileCreateState
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.app.feature.profile.create.ProfileEditMode.CREATE
import com.raltemex.app.feature.profile.create.ProfileEditMode.EDIT
import com.raltemex.app.feature.profile.create.ProfileEditMode.MASTER
import com.raltemex.app.feature.profile.delete.mobile.DeleteProfileFragment
import com.raltemex.app.feature.profile.parental.mobile.ParentalControlPromptMobileFragment
import com.raltemex.app.feature.ui.widget.ProgressIndicatorOverlay
import com.raltemex.app.feature.ui.widget.profile.AgeGroupView
import com.raltemex.app.feature.ui.widget.profile.AvatarColorPicker
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.util.recyclerView.adapters.ItemBinder
import com.raltemex.lib.analytics.constant.ProfileField
import com.raltemex.lib.analytics.constant.ProfileScreen
import com.raltemex.lib.analytics.constant.ValidationSide
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.user.AgeGroup
import com.raltemex.lib.pojo.user.AgeGroupsAndRatings
import com.raltemex.lib.pojo.user.AgeRating
import com.raltemex.lib.recyclerview.RecyclerViewWithFocusHandling
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.getVisible
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max

/**
 * Mobile implementation of [CreateProfileMobileView] for creating and editing profiles.
 */
internal class ProfileCreateEditFragment :
    ViewModelFragment<CreateEditProfileViewModel>(), CreateProfileMobileView {

    /**
     * [UserSessionStore] helps knowing active user, that cant be deleted.
     */
    @Inject
    internal lateinit var userSessionStore: UserSessionStore

    /**
     * Shows error dialogs to the user.
     */
    @Inject
    internal lateinit var errorUiHandler: ErrorUiHandler

    /**
     * Maps errors to the message and title reported to analytics.
     */
    @Inject
    internal lateinit var errorCodeMapper: ErrorMapper

    /**
     * Both adapters are created in onViewCreated; being lateinit, any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ageGroupsAdapter: AgeGroupsAdapter
    private lateinit var ageRatingsAdapter: AgeRatingsAdapter
    /**
     * Every view field below is looked up once in onCreateView and stays bound to that inflated
     * hierarchy.
     */
    private lateinit var nameEditText: TextInputEditText
    private lateinit var profilePrimaryButton: Button
    private lateinit var profileDeleteButton: Button
    private lateinit var avatarColorPicker: AvatarColorPicker
    private lateinit var rvAgeGroups: RecyclerViewWithFocusHandling
    private lateinit var rvAgeRatings: RecyclerViewWithFocusHandling
    private lateinit var ageRatingSubtitle: TextView
    private lateinit var profileTitle: TextView
    private lateinit var ageGroupDescription: TextView
    private lateinit var checkTermsText: TextView
    private lateinit var checkTermsButtonText: Button
    private lateinit var deleteNotPossible: TextView
    private lateinit var separator: View
    private lateinit var separator2: View
    private lateinit var nameTextInput: TextInputLayout

    /**
     * The overlay is shown for the Saving and Saved states and hidden for MainError,
     * AgeRatingsLoadError and Loading.
     */
    private lateinit var layoutProgressIndicator: ProgressIndicatorOverlay

    /**
     * Builds web view intents for consent texts.
     */
    @Inject
    internal lateinit var webViewIntentBuilder: WebViewIntentFactory

    /**
     * Sends the slug to the view model, then rebuilds the description from the adapter's current
     * list, which holds the ratings of the selected group.
     */
    private fun onAgeRatingSelected(selectedRating: AgeRating) {
        viewModel.selectAgeRating(selectedRating.slug)
        updateAgeRatingDescription(selectedRating.slug, ageRatingsAdapter.getRatings())
    }

    /**
     * The ratings list is swapped before the view model is told, so any later slug lookup against
     * the adapter runs on the new group's ratings.
     */
    private fun onAgeGroupSelected(selectedAgeGroupWithRatings: Pair<AgeGroup, List<AgeRating>>) {
        ageRatingsAdapter.setRatings(selectedAgeGroupWithRatings.second)
        viewModel.selectAgeGroup(selectedAgeGroupWithRatings.first)
    }

    /**
     * Ignored on the first load and for a null letter; otherwise the picker selects the color that
     * ColorUtils.convert derives from the letter.
     */
    override fun updateName(letter: String?, isFirstLoad: Boolean) {
        if (!isFirstLoad && letter != null) {
            avatarColorPicker.setSelectedStateByColor(ColorUtils.convert(letter))
        }
    }

    /**
     * Screen name for analytics, taken from the mode in the arguments; EDIT and MASTER both report
     * EDIT_PROFILE, and missing arguments fall back to CREATE.
     */
    override val name: String
        get() = when (getMode(arguments)) {
            ProfileEditMode.EDIT -> EDIT_PROFILE
            ProfileEditMode.MASTER -> EDIT_PROFILE
            ProfileEditMode.CREATE -> NEW_PROFILE
        }

    override fun showError(letter: String) {
        avatarColorPicker.mainLetter = letter
    }

    /**
     * A null input leaves the adapter as it was; otherwise each group is paired with its ratings
     * from getRatingsForGroup, keeping the order of groups.
     */
    override fun showAgeGroups(ageGroups: AgeGroupsAndRatings?) {
        if (ageGroups != null) {
            val ageGroupsWithRatings = mutableListOf<Pair<AgeGroup, List<AgeRating>>>()
            ageGroups.groups.forEach { group ->
                ageGroupsWithRatings.add(group to ageGroups.getRatingsForGroup(group))
            }
            ageGroupsAdapter.setAgeGroups(ageGroupsWithRatings)
        }
    }

    /**
     * Lowercases the whole string in the default locale, then title-cases the first character, so
     * "KIDS" becomes "Kids" and "young ADULTS" becomes "Young adults"; an empty string stays
     * empty.
     */
    private fun String.upperCaseFirst(): String = lowercase(Locale.getDefault()).replaceFirstChar {
        it.titlecase(Locale.getDefault())
    }

    /**
     * Logs the exit, pops back to the entry named PROFILE_MANAGEMENT_FRAGMENT_BACKSTACK_NAME
     * including that entry, then hides the keyboard using the name field's window token.
     */
    private fun dismissScreen() {
        logScreenExit(true)
        parentFragmentManager.popBackStack(PROFILE_MANAGEMENT_FRAGMENT_BACKSTACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(nameEditText.windowToken, 0)
    }

    /**
     * A null slug hides the description. A slug that matches no rating in the list leaves the text
     * and visibility untouched. A matching rating fills in its HTML subtitle and shows it only
     * while the age group list is visible.
     */
    private fun updateAgeRatingDescription(selectedAgeRatingSlug: String?, ageRatings: List<AgeRating>) {
        if (selectedAgeRatingSlug != null) {
            ageRatings.firstOrNull { rating -> rating.slug == selectedAgeRatingSlug }?.let { rating ->
                ageGroupDescription.text = HtmlCompat.fromHtml(rating.subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
                ageGroupDescription.setVisible(rvAgeGroups.getVisible())
            }
        } else {
            ageGroupDescription.setGone()
        }
    }

    override fun showProgress(isSavingProfile: Boolean) {
        profilePrimaryButton.isEnabled = isSavingProfile
    }

    override fun clearErrors() {
        avatarColorPicker.selectRandomAvatar()
    }

    /**
     * Worked cases: with 3 ratings the rating list and subtitle are shown; with 1 rating they are
     * hidden but the adapter still gets that rating, so selection and the description work; with 0
     * ratings the adapter keeps whatever list it had.
     */
    override fun showProfileDetails(
        ageGroup: AgeGroup,
        selectedAgeRatingSlug: String?,
        ageGroupRatings: List<AgeRating>,
        profileToEdit: UserProfile?
    ) {
        val hasAgeRatings = ageGroupRatings.isNotEmpty()
        val showAgeRatings = hasAgeRatings && ageGroupRatings.size > 1

        // The separator needs both lists on screen, so a group list that showProfileStep already
        // hid (premade or MASTER) keeps it hidden.
        separator.setVisible(showAgeRatings && rvAgeGroups.getVisible())
        ageRatingSubtitle.setVisible(showAgeRatings)
        ageGroupsAdapter.selectAgeGroup(ageGroup)
        rvAgeRatings.setVisible(showAgeRatings)
        if (hasAgeRatings) ageRatingsAdapter.setRatings(ageGroupRatings)
        // Selection goes by slug against the adapter's list, which is the previous list when
        // ageGroupRatings is empty.
        ageRatingsAdapter.selectRating(selectedAgeRatingSlug)
        updateAgeRatingDescription(selectedAgeRatingSlug, ageGroupRatings)
        profilePrimaryButton.setVisible()
        // The "kids" slug switches the name hint in every mode, but the button label only in
        // CREATE, so edit modes keep their own button text.
        if (ageGroup.slug == "kids") {
            if (viewModel.getMode() == CREATE) {
                profilePrimaryButton.setText(R.string.profile_create_kid_button_title)
            }
            nameTextInput.hint = getString(R.string.profile_kid_name_hint)
        } else {
            if (viewModel.getMode() == CREATE) {
                profilePrimaryButton.setText(R.string.profile_create_adult_button_title)
            }
            nameTextInput.hint = getString(R.string.profile_name_hint)
        }
        // The consent text appears only for groups that require kids privacy consent, and its link
        // button only when a URL is also present.
        val hasTerms = ageGroup.requiresKidsPrivacyConsent
        val termsLink = ageGroup.moreInformationUrl
        checkTermsText.setVisible(hasTerms)
        checkTermsButtonText.setVisible(hasTerms && termsLink != null)
        if (hasTerms) {
            // The group title goes through upperCaseFirst before it is put into the consent
            // string.
            checkTermsText.text = getString(R.string.profile_terms, ageGroup.title.upperCaseFirst())

            // The click listener is attached only when a link exists; without one the button is
            // hidden.
            if (termsLink != null) {
                checkTermsButtonText.setOnSingleClickListener {
                    startActivity(
                        webViewIntentBuilder
                            .openUrlIntent(
                                context = it.context,
                                url = termsLink,
                                titleId = R.string.profile_consent
                            )
                    )
                }
            }
        }
    }

    /**
     * CREATE only picks a random avatar. In EDIT a premade profile gets the kid title and loses
     * the group list, description and separator. The delete button shows only for a profile that
     * is neither premade nor the session's current user; for the current user the "delete not
     * possible" notice and second separator appear instead. MASTER hides both pickers, shows a
     * fixed description and selects the stored profile color.
     */
    override fun showProfileStep(mode: ProfileEditMode, profileToEdit: UserProfile?) {
        when (mode) {
            CREATE -> {
                avatarColorPicker.selectRandomAvatar()
            }
            EDIT -> {
                // This title is overwritten below whenever profileToEdit is non-null; with a null
                // profile the name argument is null.
                profileTitle.text = getString(R.string.profile_edit_adult_title, profileToEdit?.firstNameOrDefault)
                profilePrimaryButton.setVisible()
                if (profileToEdit != null) {
                    if (!profileToEdit.isPremade) {
                        profileTitle.text = getString(R.string.profile_edit_adult_title, profileToEdit.firstNameOrDefault)
                    } else profileTitle.setText(R.string.profile_edit_kid_title)
                    if (profileToEdit.isPremade) {
                        rvAgeGroups.setGone()
                        ageGroupDescription.setGone()
                        separator.setGone()
                    }
                    // The current user is the one held in userSessionStore; for example, a
                    // non-premade profile that belongs to that user shows the notice and hides the
                    // delete button.
                    val isCurrentProfileUser = profileToEdit.userId == userSessionStore.current.userId
                    profileDeleteButton.setVisible(!profileToEdit.isPremade && !isCurrentProfileUser)
                    separator2.setVisible(isCurrentProfileUser)
                    deleteNotPossible.setVisible(isCurrentProfileUser)
                }
            }
            MASTER -> {
                rvAgeGroups.setGone()
                rvAgeRatings.setGone()
                separator.setGone()
                ageRatingSubtitle.setGone()
                ageGroupDescription.setText(R.string.profile_edit_master)
                ageGroupDescription.setVisible()
                profilePrimaryButton.setVisible()
                nameTextInput.hint = getString(R.string.profile_name_hint)
                profileTitle.text = getString(R.string.profile_edit_adult_title, profileToEdit?.firstNameOrDefault)
                if (profileToEdit != null) {
                    // The picker is set from the profile's stored color through
                    // ColorUtils.convert, not from the name's letter.
                    avatarColorPicker.setSelectedStateByColor(ColorUtils.convert(profileToEdit.color))
                }
            }
        }
    }

    /*
    * Shows the invalid name error when saving is not allowed for a non-blank name.
    */
    override fun setSaveEnabled(saveEnabled: Boolean) {
        // A name of only spaces trims to empty, so it counts as empty and shows no error; for
        // example "  " gives isEmpty true.
        val isEmpty = nameEditText.text?.trim().isNullOrEmpty()
        if (!saveEnabled && !isEmpty) {
            val message = getString(R.string.profile_invalid_name)
            nameTextInput.error = message
            // The form type follows the mode, so MASTER and EDIT both log EDIT_PROFILE.
            val screen = if (getMode(arguments) == CREATE) ProfileScreen.NEW_PROFILE else ProfileScreen.EDIT_PROFILE
            analytics.log(
                navEventFactory.validationFormError(
                    screen = name,
                    errorType = ValidationSide.CLIENT_VALIDATION,
                    field = ProfileField.PROFILE_NAME,
                    formType = screen,
                    message = message
                )
            )
        }
        // The error flag is turned off whenever saving is allowed or the field is blank, which
        // clears any message shown earlier.
        nameTextInput.isErrorEnabled = !saveEnabled && !isEmpty
    }

    /**
     * Fields are injected before the superclass attach logic runs, so they are set before any
     * later lifecycle step.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Only inflates and binds the views; listeners and adapters are wired in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_edit_profile_mobile, container, false)
        nameEditText = view.findViewById(R.id.nameEditText)
        nameTextInput = view.findViewById(R.id.nameTextInput)
        profilePrimaryButton = view.findViewById(R.id.profilePrimaryButton)
        profileDeleteButton = view.findViewById(R.id.profileDeleteButton)
        avatarColorPicker = view.findViewById(R.id.avatarColorPicker)
        rvAgeGroups = view.findViewById(R.id.rvAgeGroups)
        rvAgeRatings = view.findViewById(R.id.rvAgeRatings)
        profileTitle = view.findViewById(R.id.profileTitle)
        ageGroupDescription = view.findViewById(R.id.ageGroupDescription)
        separator = view.findViewById(R.id.separator)
        separator2 = view.findViewById(R.id.separator2)
        deleteNotPossible = view.findViewById(R.id.deleteNotPossible)
        ageRatingSubtitle = view.findViewById(R.id.ageRatingSubtitle)
        checkTermsText = view.findViewById(R.id.checkTermsText)
        checkTermsButtonText = view.findViewById(R.id.checkTermsButtonText)
        layoutProgressIndicator = view.findViewById(R.id.layoutProgressIndicator)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val profileClose = view.findViewById<View>(R.id.profileClose)
        profileClose.setOnSingleClickListener {
            dismissScreen()
        }
        // Logs the submit action and then asks the view model to save; the outcome comes back
        // through navigateTo.
        profilePrimaryButton.setOnSingleClickListener {
            logAction(ANALYTIC_ACTION_NAME)
            viewModel.save()
        }
        // The profile comes from the arguments; with none stored the click does nothing. The
        // delete screen replaces the content and is added to the back stack, so back returns here.
        profileDeleteButton.setOnSingleClickListener {
            val userProfile = getProfile(arguments)
            if (userProfile != null) {
                parentFragmentManager.beginTransaction()
                    .replace(android.R.id.content, DeleteProfileFragment.newInstance(userProfile))
                    .addToBackStack(null)
                    .commit()
            }
        }
        // Focus alone, for example from D-pad moves, does not raise the keyboard; a click raises
        // it through onNameFieldClicked.
        nameEditText.showSoftInputOnFocus = false
        nameEditText.setOnClickListener(::onNameFieldClicked)
        // Every change sends the full text to the view model, including the text that setName puts
        // in the field, since setText also fires text watchers.
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onNameChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })
        // D-pad up and down on the name field are handled by onNameKey.
        nameEditText.setOnKeyListener(::onNameKey)

        // CHANGING transitions animate the wrapper's size changes as the callbacks above show and
        // hide sections.
        view.findViewById<ConstraintLayout>(R.id.profileWrapper).layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        // Every color picked in the avatar picker is passed on to the view model.
        avatarColorPicker.setOnColorChangeListener(object : AvatarColorPicker.OnColorChangeListener {
            override fun onColorChanged(color: Int) {
                viewModel.setColor(color)
            }
        })
        // Both lists scroll horizontally and have no item animator, so notifyItemChanged on a
        // selection change rebinds the rows without change animations.
        ageRatingsAdapter = AgeRatingsAdapter(::onAgeRatingSelected)
        rvAgeRatings.setManagerOrientation(RecyclerView.HORIZONTAL)
        rvAgeRatings.setAdapter(ageRatingsAdapter)
        rvAgeRatings.setItemAnimator(null)
        ageGroupsAdapter = AgeGroupsAdapter(::onAgeGroupSelected)
        rvAgeGroups.setManagerOrientation(RecyclerView.HORIZONTAL)
        rvAgeGroups.setAdapter(ageGroupsAdapter)
        rvAgeGroups.setItemAnimator(null)
        // Initial focus goes to the avatar that the picker has selected.
        avatarColorPicker.getSelectedAvatarView().requestFocus()
    }

    /**
     * The parameter shadows the field, so this.nameEditText is used explicitly to request the
     * keyboard.
     */
    private fun onNameFieldClicked(nameEditText: View) {
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(this.nameEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Only ACTION_DOWN is handled. UP moves focus to the selected avatar and consumes the key.
     * DOWN goes to the selected age group when the list is visible, and is consumed only if such a
     * child exists and takes focus; otherwise it goes to the primary button. Other keys return
     * false for default handling.
     */
    private fun onNameKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val isActionDown = event.action == KeyEvent.ACTION_DOWN
        if (isActionDown) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                avatarColorPicker.getSelectedAvatarView().requestFocus()
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return if (rvAgeGroups.getVisible()) {
                    val firstFocusable = rvAgeGroups.children.firstOrNull { view -> view.isSelected }
                    firstFocusable?.requestFocus() == true
                } else {
                    profilePrimaryButton.requestFocus()
                }
            }
        }
        return false
    }

    /**
     * Maps each load state the view model reports to overlay, dialog, focus and navigation
     * changes; states not listed are ignored.
     */
    override fun navigateTo(targetLoadState: ProfileCreateState) {
        when (targetLoadState) {
            ProfileCreateState.Saving -> {
                layoutProgressIndicator.setMessage(R.string.loading)
                layoutProgressIndicator.setMessageVisible(true)
                layoutProgressIndicator.setVisible(true)
                avatarColorPicker.getSelectedAvatarView().requestFocus()
            }
            // In CREATE the message uses the text typed into the field; in other modes it uses the
            // argument profile's firstNameOrDefault, not the edited name.
            ProfileCreateState.Saved -> {
                val text: String
                if (getMode(arguments) == CREATE) {
                    text = getString(
                        R.string.profile_edit_create_in_progress,
                        nameEditText.text.toString()
                    )
                } else {
                    val profile = getProfile(arguments)
                    text = getString(
                        R.string.profile_edit_save_in_progress,
                        profile?.firstNameOrDefault
                    )
                }
                layoutProgressIndicator.setMessage(text)
                layoutProgressIndicator.setMessageVisible(true)
                layoutProgressIndicator.setVisible(true)
                avatarColorPicker.getSelectedAvatarView().requestFocus()
            }
            is ProfileCreateState.MainError -> {
                // Returns early when the fragment has no activity or it is finishing, so no dialog
                // is put on a closing window.
                val activity = activity ?: return

                if (activity.isFinishing) return

                // Closing the dialog resets the load state in the view model.
                errorUiHandler.showErrorDialog(activity, targetLoadState.throwable) {
                    viewModel.resetLoadState()
                }
                layoutProgressIndicator.setGone()
                avatarColorPicker.getSelectedAvatarView().requestFocus()
                val screen = if (getMode(arguments) == CREATE) ProfileScreen.NEW_PROFILE else ProfileScreen.EDIT_PROFILE

                // The mapped message and title go into a server-side validation event for the name
                // field.
                val errorFromMapper = errorCodeMapper.getFor(targetLoadState.throwable)
                analytics.log(
                    navEventFactory.validationFormError(
                        screen = name,
                        errorType = ValidationSide.SERVER_VALIDATION,
                        field = ProfileField.PROFILE_NAME,
                        formType = screen,
                        message = errorFromMapper.message,
                        reason = errorFromMapper.title
                    )
                )
            }
            // Resets the load state and hides the keyboard first. Only STANDARD_CREATE_EDIT and
            // FIRST_PREMADE_EDIT then replace the content with the parental control prompt,
            // passing the profile, flow and clear flag from the arguments. commitAllowingStateLoss
            // keeps the commit from throwing if the state is already saved.
            ProfileCreateState.Done -> {
                viewModel.resetLoadState()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(nameEditText.windowToken, 0)

                when (getFlow(arguments)) {
                    ProfileCreateMode.STANDARD_CREATE_EDIT,
                    ProfileCreateMode.FIRST_PREMADE_EDIT -> {
                        val profile = getProfile(arguments)
                        parentFragmentManager.beginTransaction()
                            .replace(
                                android.R.id.content,
                                ParentalControlPromptMobileFragment.newInstance(
                                    profile = profile,
                                    flow = getFlow(arguments),
                                    clearMasterToken = shouldClearMasterToken(arguments)
                                )
                            )
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    }
                    else -> Unit
                }
            }
            is ProfileCreateState.AgeRatingsLoadError -> {
                // Same early return as MainError. Closing this dialog pops back to the profile
                // management entry, but only while the fragment is still added.
                val activity = activity ?: return
                if (activity.isFinishing) return
                errorUiHandler.showErrorDialog(activity, targetLoadState.throwable) {
                    if (isAdded) {
                        parentFragmentManager.popBackStack(
                            PROFILE_MANAGEMENT_FRAGMENT_BACKSTACK_NAME,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
                layoutProgressIndicator.setGone()
                avatarColorPicker.getSelectedAvatarView().requestFocus()
            }
            ProfileCreateState.Loading -> {
                layoutProgressIndicator.setGone()
            }
            else -> Unit
        }
    }

    /**
     * Putting the text in the field also reports it to the view model through the text watcher.
     * The avatar letter is the first character in uppercase, so "anna" gives "A"; an empty name
     * gives an empty letter.
     */
    override fun setName(name: String) {
        nameEditText.setText(name)
        val nameCapitalised = if (name.isNotEmpty()) {
            name.substring(0, 1).uppercase(Locale.getDefault())
        } else {
            ""
        }
        avatarColorPicker.mainLetter = nameCapitalised
    }

    /**
     * Keeps a single selection as an index into ageGroups, starting at NO_POSITION (-1); each item
     * carries a group and its ratings.
     */
    private inner class AgeGroupsAdapter(private val onItemClickListener: ItemBinder<Pair<AgeGroup, List<AgeRating>>>) :
        RecyclerView.Adapter<AgeGroupsAdapter.AgeGroupViewHolder>() {

        private var selectedPosition = RecyclerView.NO_POSITION

        private var ageGroups: List<Pair<AgeGroup, List<AgeRating>>> = listOf()

        override fun getItemCount(): Int {
            return ageGroups.size
        }

        override fun onBindViewHolder(holder: AgeGroupViewHolder, position: Int) {
            val ageGroupView = holder.ageGroupView
            // Titles go through upperCaseFirst, so group titles show with only their first letter
            // capitalised.
            ageGroupView.setTitle(ageGroups.get(position).first.title.upperCaseFirst())
            ageGroupView.setOnSingleClickListener {
                // Clicking the selected item again does nothing; otherwise the old and new
                // positions are both rebound, so only one item looks selected.
                if (holder.bindingAdapterPosition == selectedPosition) {
                    return@setOnSingleClickListener
                }
                notifyItemChanged(selectedPosition)
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                onItemClickListener.bind(ageGroups.get(position))

                // scroll if not visible
                val layoutManager = rvAgeGroups.layoutManager as LinearLayoutManager
                // Scrolls only when the new selection is not fully visible; with items 0 to 2
                // fully shown, selecting 3 scrolls and selecting 1 does not.
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                if (selectedPosition < first || selectedPosition > last) {
                    rvAgeGroups.smoothScrollToPosition(selectedPosition)
                }
            }
            // When the rating list is visible, NO_ID leaves the down move to default focus search;
            // otherwise down goes straight to the primary button.
            ageGroupView.setSelected(selectedPosition == position)
            if (ageGroupView.isSelected) {
                ageGroupView.setNextFocusDownId(if (rvAgeRatings.getVisible()) View.NO_ID else R.id.profilePrimaryButton)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeGroupViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_agegroup, parent, false) as AgeGroupView
            return AgeGroupViewHolder(v)
        }

        internal inner class AgeGroupViewHolder(val ageGroupView: AgeGroupView) :
            RecyclerView.ViewHolder(ageGroupView)

        /**
         * Marks positions from 0 up to the larger of the old and new sizes as changed; with 2 old
         * and 4 new groups the range covers 4 items. The selection index is kept.
         */
        fun setAgeGroups(ageGroups: List<Pair<AgeGroup,List<AgeRating>>>) {
            val count = this.ageGroups.size
            this.ageGroups = ageGroups
            notifyItemRangeChanged(0, max(count, ageGroups.size))
        }

        /**
         * indexOfFirst gives -1 for a group that is not in the list, which equals NO_POSITION, so
         * nothing is shown as selected.
         */
        fun selectAgeGroup(newSelectedAgeGroup: AgeGroup) {
            notifyItemChanged(selectedPosition)
            selectedPosition = ageGroups.indexOfFirst { pair ->  pair.first == newSelectedAgeGroup }
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * Same single selection scheme as AgeGroupsAdapter, applied to the ratings of one group.
     */
    private inner class AgeRatingsAdapter(private val onItemClickListener: ItemBinder<AgeRating>) :
        RecyclerView.Adapter<AgeRatingsAdapter.AgeRatingViewHolder>() {

        private var selectedPosition = RecyclerView.NO_POSITION

        private var ratings: List<AgeRating> = listOf()

        override fun getItemCount(): Int {
            return ratings.size
        }

        /**
         * onAgeRatingSelected reads this list to find the subtitle for the selected slug.
         */
        fun getRatings(): List<AgeRating> = ratings

        override fun onBindViewHolder(holder: AgeRatingViewHolder, position: Int) {
            val ageGroupView = holder.ageGroupView
            ageGroupView.setTitle(ratings.get(position).title)
            // Every item gets the years-old subtitle, but only the selected one shows it.
            ageGroupView.setSubtitle(R.string.age_group_years_old)
            ageGroupView.setOnSingleClickListener {
                if (holder.bindingAdapterPosition == selectedPosition) {
                    return@setOnSingleClickListener
                }
                notifyItemChanged(selectedPosition)
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                onItemClickListener.bind(ratings.get(position))

                // scroll if not visible
                val layoutManager = rvAgeRatings.layoutManager as LinearLayoutManager
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                if (selectedPosition < first || selectedPosition > last) {
                    rvAgeRatings.smoothScrollToPosition(selectedPosition)
                }
            }
            val isSelected = selectedPosition == position
            ageGroupView.setSelected(isSelected)
            if (isSelected) {
                ageGroupView.showSubtitle()
            } else {
                ageGroupView.hideSubtitle()
            }
            if (ageGroupView.isSelected) {
                // Down from a selected rating always goes to the primary button.
                ageGroupView.setNextFocusDownId(R.id.profilePrimaryButton)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeRatingViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_agegroup, parent, false) as AgeGroupView
            return AgeRatingViewHolder(v)
        }

        internal inner class AgeRatingViewHolder(val ageGroupView: AgeGroupView) : RecyclerView.ViewHolder(ageGroupView)

        /**
         * Keeps selectedPosition as an index, so after a swap the same index points into the new
         * list until selectRating runs.
         */
        fun setRatings(ageRatings: List<AgeRating>) {
            val count = this.ratings.size
            this.ratings = ageRatings
            notifyItemRangeChanged(0, max(count, ageRatings.size))
        }

        /**
         * A null slug, or one that matches no rating, gives NO_POSITION (-1); the old and new
         * positions are rebound and the list scrolls to the result.
         */
        fun selectRating(selectedRatingSlug: String?) {
            notifyItemChanged(selectedPosition)
            selectedPosition = if (selectedRatingSlug != null) {
                ratings.indexOfFirst { item -> item.slug == selectedRatingSlug }
            } else {
                RecyclerView.NO_POSITION
            }
            notifyItemChanged(selectedPosition)
            rvAgeRatings.scrollToPosition(selectedPosition)
        }
    }

    /**
     * Tells ViewModelFragment which view model class to provide as viewModel.
     */
    override fun getViewModelClass(): Class<CreateEditProfileViewModel> = CreateEditProfileViewModel::class.java

    companion object {

        private const val NEW_PROFILE = "NewProfile"
        private const val EDIT_PROFILE = "EditProfile"
        private const val ANALYTIC_ACTION_NAME = "Submit"
        /**
         * dismissScreen and the ratings error dialog pop back to the entry recorded under this
         * name, including that entry itself.
         */
        private const val PROFILE_MANAGEMENT_FRAGMENT_BACKSTACK_NAME = "profile_management_fragment_transaction"
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_USER = "ARG_USER"
        private const val ARG_CLEAR_MASTER_TOKEN = "ARG_CLEAR_MASTER_TOKEN"
        private const val ARG_FLOW = "ARG_FLOW"

        /**
         * Create an instance of [ProfileCreateEditFragment].
         * @param mode Mode in which fragment should be displayed.
         * @param profile Profile to be edited. After saving in [ProfileCreateMode.STANDARD_CREATE_EDIT] and
         * [ProfileCreateMode.FIRST_PREMADE_EDIT] it is also handed to the parental control step.
         * @param clearMasterToken Whether the master token should be cleared, passed on to the parental control step.
         * @param flow Flow in which the profile is created or edited.
         */
        internal fun newInstance(
            mode: ProfileEditMode = ProfileEditMode.CREATE,
            profile: UserProfile? = null,
            clearMasterToken: Boolean = false,
            flow: ProfileCreateMode
        ): ProfileCreateEditFragment {
            // bundleOf stores the enums as Serializable and the profile as Parcelable, which is
            // how the getters below read them back.
            val fragment = ProfileCreateEditFragment()
            val arguments = bundleOf(
                ARG_MODE to mode,
                ARG_USER to profile,
                ARG_CLEAR_MASTER_TOKEN to clearMasterToken,
                ARG_FLOW to flow
            )
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Falls back to CREATE when the arguments are null or hold no ProfileEditMode under the
         * key.
         */
        fun getMode(args: Bundle?) = args?.getSerializable(ARG_MODE) as? ProfileEditMode ?: CREATE

        /**
         * Falls back to STANDARD_CREATE_EDIT when the arguments are null or hold no flow.
         */
        private fun getFlow(args: Bundle?) = args?.getSerializable(ARG_FLOW) as? ProfileCreateMode ?: STANDARD_CREATE_EDIT

        /**
         * Defaults to true when the arguments or the key are missing, unlike newInstance, whose
         * default stores false.
         */
        private fun shouldClearMasterToken(args: Bundle?) = args?.getBoolean(ARG_CLEAR_MASTER_TOKEN, true) ?: true

        /**
         * Returns null when no profile was stored, which is the newInstance default.
         */
        fun getProfile(args: Bundle?): UserProfile? = args?.getParcelable(ARG_USER) as? UserProfile
    }
}
