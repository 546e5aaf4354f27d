package com.raltemex.lib.feedback

import android.content.Intent
import com.raltemex.lib.utils.mail.Email
import com.raltemex.lib.utils.mail.EmailIntentFactory

/**
 *  Factory class for building an intent for feedbacks, i.e. user ideas, comments, errors, feedback
 *
 *  TODO It's not possible to set template of feedback; something like "Please, fill in your idea:"
 */
class FeedbackEmailBuilder @JvmOverloads constructor(
    private val localizedMessages: LocalizedMessages,
    private val intentFactory: EmailIntentFactory,
    private val nodeFactory: FeedbackNode.NodeFactory,
    private val feedbackManager: FeedbackManager,
    private val nodeComposerFactory: () -> FeedbackNode.NodeComposer = DefaultNodeComposerFactory
) {

    /**
     * Builds an intent which is ready to be launched (to open Email client) with useful info
     * prefilled about user's hardware and software, app version, etc.
     */
    fun createIntent(
        feedback: Feedback = Feedback(),
        subject: String = localizedMessages.getVersionMessage()
    ): Intent {
        // The add order fixes the body layout. The user's message comes first, the date header
        // then separates it from diagnostics, and per-feedback params come last. A new composer is
        // built on each call because a composer keeps every node added to it.
        val body = nodeComposerFactory()
            .add(nodeFactory.createFeedbackMessageNode(feedback))
            .add(nodeFactory.createDateNode())
            .add(nodeFactory.createAccountIdNode())
            .add(nodeFactory.createDeviceNode())
            .add(nodeFactory.createLanguageNode())
            .add(nodeFactory.createEnvironmentNode())
            .add(nodeFactory.createRootNode())
            .add(nodeFactory.createScreenNode())
            .add(nodeFactory.createDrmNode())
            .add(nodeFactory.createDiagnosticsNode(feedback))
            .build()
        // One recipient taken from feedbackManager; the second list is left empty.
        val email = Email(
            listOf(feedbackManager.recipient),
            emptyList(),
            subject,
            body
        )

        return intentFactory.create(email)
    }

    private object DefaultNodeComposerFactory : () -> FeedbackNode.NodeComposer {

        override fun invoke() = FeedbackNode.NodeComposer()
    }
}
