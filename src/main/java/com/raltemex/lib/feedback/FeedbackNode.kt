/*
 * Defines the contract each feedback section implements, a factory that binds sections to their
 * data sources, and a composer that joins them into one string. Nodes are created through
 * NodeFactory, queued with add, then rendered by build, which passes one shared StringBuilder to
 * each node in insertion order.
 */
package com.raltemex.lib.feedback

import android.content.Context
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.DrmAvailability
import com.raltemex.lib.utils.root.Rootie
import java.util.LinkedList

/**
 * Building feedback into email is done by several nodes.
 * Each node builds a text representing some information about platform or app.
 * Each node has its own implementation of [appendTo], may depend on android platform,
 * the application, and so forth.
 *
 */
fun interface FeedbackNode {

    /**
     * Implementations append to the shared builder rather than return text, so output order
     * follows the order nodes were added.
     */
    fun appendTo(content: StringBuilder)

    class NodeFactory(
        private val localizedMessages: LocalizedMessages,
        private val drmAvailability: DrmAvailability,
        private val infoProvider: InfoProvider,
        private val userSessionStore: UserSessionStore,
        private val rootie: Rootie,
        private val context: Context,
        private val deviceConfiguration: DeviceConfiguration
    ) {

        fun createAccountIdNode(): FeedbackNode {
            return AccountIdNode(userSessionStore)
        }

        fun createFeedbackMessageNode(feedback: Feedback): FeedbackNode {
            return FeedbackMessageNode(localizedMessages, feedback)
        }

        fun createDiagnosticsNode(feedback: Feedback): FeedbackNode {
            return DiagnosticsNode(feedback)
        }

        fun createDeviceNode(): FeedbackNode {
            // Device, environment and language info are read from InfoProvider when the node is
            // created, not when its text is appended.
            return DeviceInfoNode(infoProvider.deviceInfo)
        }

        fun createDrmNode(): FeedbackNode {
            return DrmNode(drmAvailability)
        }

        fun createEnvironmentNode(): FeedbackNode {
            return EnvironmentNode(infoProvider.environmentInfo)
        }

        fun createDateNode(): FeedbackNode {
            return DateHeaderNode(localizedMessages)
        }

        fun createLanguageNode(): FeedbackNode {
            return LanguageNode(infoProvider.languageInfo)
        }

        fun createRootNode(): FeedbackNode {
            return RootNode(rootie)
        }

        fun createScreenNode(): FeedbackNode {
            return ScreenNode(context, deviceConfiguration)
        }
    }

    class NodeComposer(
        val stringBuilderFactory: () -> StringBuilder = StringBuilderFactory
    ) {

        /**
         * Nodes are kept in insertion order and may repeat; adding the same node twice writes its
         * text twice.
         */
        private val nodes: LinkedList<FeedbackNode> = LinkedList()

        fun add(node: FeedbackNode) = apply {
            nodes.add(node)
        }

        /**
         * build can run more than once; with the default factory each call starts from an empty
         * builder and re-runs every node.
         */
        fun build(): String {
            val content = stringBuilderFactory()
            for (node in nodes) {
                node.appendTo(content)
            }
            return content.toString()
        }

        private object StringBuilderFactory : () -> StringBuilder {
            override fun invoke(): StringBuilder = StringBuilder()
        }
    }
}
