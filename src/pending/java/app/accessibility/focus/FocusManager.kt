package app.accessibility.focus

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.core2.AppSession
import app.core2.FuelGauge
import app.core2.panel.PanelRegistry
import app.ui.component.ChildComponent
import app.core2.ui.DialogPanel
import app.core2.ui.ProviderOutcome
import app.ui.state.AccessibilityState
import app.core2.ui.state.AtomicTransitionHandler
import app.core2.ui.state.FocusNode
import app.ui.state.model.StateHandler
import app.ui.widget.PanelItem

public class FocusManager private constructor() {
    private fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE
    companion object {
        @Volatile
        private var instance: FocusManager? = null

        fun getInstance(): FocusManager =
            instance ?: synchronized(this) {
                instance ?: FocusManager().also {
                    instance = it
                }
            }
    }

    private val baseNodes: MutableList<FocusNode> = mutableListOf()
    private val pendingNodes: MutableList<FocusNode> = mutableListOf()
    val activeNodes: MutableList<FocusNode> = mutableListOf()

    fun provisionPanel(): List<DialogPanel> =
        PanelRegistry.getInstance().panels.values.toList()

    fun cancelAll() {
        baseNodes.forEach { it.action?.rollbackDirectRegistration() }
        pendingNodes.forEach { it.action?.rollbackDirectRegistration() }
        provisionPanel().forEach { it.stateHandler?.rollbackDirectRegistration() }
        getFocusProviders().forEach { it.stateHandler?.rollbackDirectRegistration() }
    }

    fun clearBaseNodes() {
        baseNodes.clear()
    }

    // Applies the transition fallback to the node's action and to all of its children.
    private fun applyAtomicTransitionFallback(node: FocusNode) {
        applyFallback(node.action)
        node.children.forEach {
            applyAtomicTransitionFallback(it)
        }
    }

    fun resyncEligibleNodes() {
        pendingNodes
            .filter { !isPinned(it) && isVisible(it.view) }
            .forEach { it.action?.invalidateSnapshotCycle() }
        baseNodes.forEach(::applyAtomicTransitionFallback)
        updateTraversalChain()
        ensureFocus()
    }

    fun getFocusProviders(): List<ProviderOutcome> = FuelGauge.snapshot()

    // Chains the accessibility traversal order of the top active node, or of all base nodes.
    fun updateTraversalChain() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return
        }

        val activeRoot = activeNodes.lastOrNull()
        val roots = activeRoot?.let { listOf(it) } ?: baseNodes
        roots.map { flattenTraversalOrder(it) }
            .flatten()
            .fold<FocusNode, FocusNode?>(null) { previous, current ->
                linkTraversalOrder(current, previous)
                current
            }
    }

    private fun flattenTraversalOrder(node: FocusNode): List<FocusNode> = buildList {
        if (isVisibleAndImportant(node)) {
            add(node)
        }

        // Ranked children first, in rank order, then the unranked ones.
        val children =
            listOf(
                node.allChildren
                    .filter(::hasFocusAction)
                    .sortedWith(FocusManager.OrderComparator<FocusNode>()),
                node.allChildren.filterNot(::hasFocusAction),
            )

        children.filterNotNull()
            .flatten()
            .forEach { child ->
                addAll(flattenTraversalOrder(child))
            }
    }.toList()

    fun pushActiveNode(node: FocusNode) {
        node.action?.applyDirectRegistration()
        activeNodes.add(node)
    }

    private fun removeActiveNode(node: FocusNode) {
        node.action?.rollbackDirectRegistration()
        activeNodes.remove(node)
    }

    fun addPendingNode(node: FocusNode) {
        pendingNodes.add(node)
    }

    fun removePendingNode(node: FocusNode) {
        pendingNodes.remove(node)
    }

    fun addBaseNode(node: FocusNode) {
        baseNodes.add(node)
    }

    fun removeBaseNode(node: FocusNode) {
        baseNodes.remove(node)
    }

    fun showNode(node: FocusNode) {
        if (activeNodes.contains(node)) {
            return
        }

        cancelAll()
        pushActiveNode(node)
        applyAtomicTransitionFallback(node)
        updateTraversalChain()
        ensureFocus(node)
    }

    fun reattachNode(node: FocusNode) {
        AccessibilityState.applyRegisteredState(node, false)
        AccessibilityState.applyImportance(node, true)
    }

    fun dismissNode(node: FocusNode) {
        if (!activeNodes.contains(node)) {
            return
        }

        removeActiveNode(node)
        val nextNode = activeNodes.lastOrNull()
        if (nextNode != null) {
            nextNode.action?.applyDirectRegistration()
            applyAtomicTransitionFallback(nextNode)
        } else {
            restoreBaseNodes()
        }

        updateTraversalChain()
        ensureFocus()
    }

    private fun restoreBaseNodes() {
        baseNodes.forEach { node ->
            AccessibilityState.applyRegisteredState(node, true)
            applyRecursive(node)
            applyAtomicTransitionFallback(node)
        }
    }

    private fun ensureFocus(node: FocusNode? = null) {
        val targetNode =
            node
                ?: activeNodes.lastOrNull()

        val focusTarget =
            (if (targetNode != null) findFocusTarget(targetNode) else baseNodes.firstNotNullOfOrNull(::findFocusTarget))
                ?: return
        postFocus(focusTarget)
    }

    private fun ensureViewId(view: View) {
        if (view.id == View.NO_ID) {
            view.id = View.generateViewId()
        }
    }

    private fun linkTraversalOrder(
        current: FocusNode,
        previous: FocusNode?,
    ) {
        val traversalTarget = previous?.view ?: return
        ensureViewId(traversalTarget)

        current.view?.accessibilityTraversalAfter = traversalTarget.id
    }

    private fun findFocusTarget(node: FocusNode): FocusNode? {
        if (isFocusTarget(node)) {
            return node
        }

        if (!node.isVisible) {
            return null
        }

        // Prefer the lowest-ranked child; fall back to the first child.
        val candidate =
            node.allChildren
                .filter(::hasFocusAction)
                .sortedWith(FocusManager.RankComparator<FocusNode>())
                .firstOrNull()
                ?: node.allChildren.first()

        return if (candidate.isVisible) findFocusTarget(candidate) else candidate
    }

    private fun postFocus(node: FocusNode) {
        AppSession.getInstance().runLater {
            node.view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            node.view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun applyRecursive(node: FocusNode) {
        node.action?.apply()
        node.children.forEach { child ->
            applyRecursive(child)
        }
    }

    private fun applyFallback(action: StateHandler?) {
        if (action is AtomicTransitionHandler) {
            action.applyFallback()
        }
    }

    private fun hasCustomView(node: FocusNode): Boolean = node.view is PanelItem

    private fun hasContentDescription(node: FocusNode): Boolean =
        !node.view?.contentDescription.isNullOrEmpty()

    private fun isFocusableAction(node: FocusNode): Boolean =
        node.action?.descriptor?.importance == 1

    private fun isImportantForAccessibility(node: FocusNode): Boolean =
        node.view?.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_YES

    private fun isVisibleAndImportant(node: FocusNode): Boolean =
        isImportantForAccessibility(node) && node.view?.visibility == View.VISIBLE

    private fun hasFocusAction(node: FocusNode): Boolean {
        val rank = node.action?.descriptor?.rank ?: 0

        return rank != 0
    }

    private fun isEligible(node: FocusNode): Boolean =
        hasCustomView(node) && hasContentDescription(node) && isFocusableAction(node)

    private fun isFocusTarget(node: FocusNode): Boolean =
        isEligible(node) && isVisibleAndImportant(node)

    private fun isPinned(node: FocusNode): Boolean = node is ChildComponent && node.isPinned()

    private class RankComparator<T : Any> :
        Comparator<FocusNode?> {
        override fun compare(
            node1: FocusNode?,
            node2: FocusNode?,
        ): Int = compareValues(node1?.action?.descriptor?.rank, node2?.action?.descriptor?.rank)
    }

    private class OrderComparator<T : Any> :
        Comparator<FocusNode?> {
        override fun compare(
            node1: FocusNode?,
            node2: FocusNode?,
        ): Int = compareValues(node1?.action?.descriptor?.rank, node2?.action?.descriptor?.rank)
    }
}
