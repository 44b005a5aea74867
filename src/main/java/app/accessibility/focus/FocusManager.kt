/*
 * Keeps the accessibility focus and traversal order of the UI tree in step with what is on screen.
 * Nodes sit in three lists: base nodes for the underlying screen, pending nodes that get reset on
 * resync, and a stack of active nodes whose last entry owns focus. showNode and dismissNode push
 * and pop that stack and unregister or re-register node handlers. They then rebuild the traversal
 * chain and post focus to the first eligible descendant through AppSession.
 */
package app.accessibility.focus

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.core2.AppSession
import app.ui.component.ChildComponent
import app.ui.component.PopupDialog
import app.ui.state.AccessibilityState
import app.ui.state.Refreshable
import app.ui.state.StateNode
import app.ui.state.model.StateHandler
import app.ui.widget.PanelItem

public class FocusManager private constructor() {
    private fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE
    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully published instance. The
         * second null check inside synchronized keeps two racing callers from creating two
         * managers.
         */
        @Volatile
        private var instance: FocusManager? = null

        @JvmStatic
        fun getInstance(): FocusManager =
            instance ?: synchronized(this) {
                instance ?: FocusManager().also {
                    instance = it
                }
            }
    }

    /**
     * Roots of the underlying screen; they drive traversal and default focus only while
     * activeNodes is empty.
     */
    private val baseNodes: MutableList<StateNode> = mutableListOf()
    /**
     * Adding the same node twice stores it twice, and one remove call drops only one copy.
     */
    private val pendingNodes: MutableList<StateNode> = mutableListOf()
    /**
     * Used as a stack: the last entry is the topmost node and decides both the traversal roots and
     * the default focus target.
     */
    val activeNodes: MutableList<StateNode> = mutableListOf()

    fun provisionPanel(): List<PopupDialog> =
        AppSession.getInstance().popups.values.toList()

    /**
     * Unregisters the handler of every base, pending, popup and plugin node, skipping those whose
     * kind is null; the lists themselves keep their entries.
     */
    fun cancelAll() {
        baseNodes.forEach { it.kind?.unregister() }
        pendingNodes.forEach { it.kind?.unregister() }
        provisionPanel().forEach { it.kind?.unregister() }
        getFocusProviders().forEach { it.kind?.unregister() }
    }

    // The names under which components and their accessibility presenters reach the focus order.
    fun addComponent(node: StateNode) = addBaseNode(node)

    fun updateFocusOrder() = resyncEligibleNodes()

    /**
     * These only toggle importance through AccessibilityState and do not touch the handler
     * registration used by the active stack.
     */
    fun register(node: StateNode) = AccessibilityState.applyImportance(node, true)

    fun unregister(node: StateNode) = AccessibilityState.applyImportance(node, false)

    fun focus(node: StateNode?) = ensureFocus(node)

    fun refresh(node: StateNode) = node.kind?.apply()

    fun clearBaseNodes() {
        baseNodes.clear()
    }

    // Applies the transition fallback to the node's action and to all of its children.
    private fun applyAtomicTransitionFallback(node: StateNode) {
        applyFallback(node.kind)
        node.children.forEach {
            applyAtomicTransitionFallback(it)
        }
    }

    /**
     * Resets visible, unpinned pending nodes and refreshes the Refreshable handlers across each
     * base tree. It then rebuilds the traversal chain and focuses the top active node, or else the
     * first base node that has a focus target.
     */
    fun resyncEligibleNodes() {
        pendingNodes
            .filter { !isPinned(it) && isVisible(it.view2) }
            .forEach { it.kind?.reset() }
        baseNodes.forEach(::applyAtomicTransitionFallback)
        updateTraversalChain()
        ensureFocus()
    }

    fun getFocusProviders(): List<PopupDialog> = AppSession.getInstance().pluginsByName.values.toList()

    // Chains the accessibility traversal order of the top active node, or of all base nodes.
    fun updateTraversalChain() {
        // accessibilityTraversalAfter exists from API 22, so older devices keep the default order.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return
        }

        val activeRoot = activeNodes.lastOrNull()
        val roots = activeRoot?.let { listOf(it) } ?: baseNodes
        // Example: a flattened order of A, B, C leaves A untouched, then sets B after A and C
        // after B, since the fold carries each node forward as the next one's predecessor.
        roots.map { flattenTraversalOrder(it) }
            .flatten()
            .fold<StateNode, StateNode?>(null) { previous, current ->
                linkTraversalOrder(current, previous)
                current
            }
    }

    /**
     * Pre-order walk: a node joins only if its view is visible and important, but its children are
     * walked either way, so a hidden container can still contribute visible descendants.
     */
    private fun flattenTraversalOrder(node: StateNode): List<StateNode> = buildList {
        if (isVisibleAndImportant(node)) {
            add(node)
        }

        // Ranked children first, in rank order, then the unranked ones.
        val children =
            listOf(
                node.allChildren
                    .filter(::hasFocusAction)
                    .sortedWith(FocusManager.OrderComparator<StateNode>()),
                node.allChildren.filterNot(::hasFocusAction),
            )

        children.filterNotNull()
            .flatten()
            .forEach { child ->
                addAll(flattenTraversalOrder(child))
            }
    }.toList()

    /**
     * Callers can push directly without the cancel, refresh and focus steps that showNode adds.
     */
    fun pushActiveNode(node: StateNode) {
        node.kind?.register()
        activeNodes.add(node)
    }

    private fun removeActiveNode(node: StateNode) {
        node.kind?.unregister()
        activeNodes.remove(node)
    }

    fun addPendingNode(node: StateNode) {
        pendingNodes.add(node)
    }

    fun removePendingNode(node: StateNode) {
        pendingNodes.remove(node)
    }

    fun addBaseNode(node: StateNode) {
        baseNodes.add(node)
    }

    fun removeBaseNode(node: StateNode) {
        baseNodes.remove(node)
    }

    /**
     * The early return keeps a node already on the stack from being pushed twice. cancelAll runs
     * first so the new node's handler is registered after everything else was unregistered.
     */
    fun showNode(node: StateNode) {
        if (activeNodes.contains(node)) {
            return
        }

        cancelAll()
        pushActiveNode(node)
        applyAtomicTransitionFallback(node)
        updateTraversalChain()
        ensureFocus(node)
    }

    fun reattachNode(node: StateNode) {
        AccessibilityState.applyRegisteredState(node, false)
        AccessibilityState.applyImportance(node, true)
    }

    fun dismissNode(node: StateNode) {
        if (!activeNodes.contains(node)) {
            return
        }

        removeActiveNode(node)
        // The node now on top regains its registration; with the stack empty the base trees are
        // re-enabled instead.
        val nextNode = activeNodes.lastOrNull()
        if (nextNode != null) {
            nextNode.kind?.register()
            applyAtomicTransitionFallback(nextNode)
        } else {
            restoreBaseNodes()
        }

        updateTraversalChain()
        ensureFocus()
    }

    /**
     * Each base tree gets its registered state back, then every handler in the tree applies, then
     * Refreshable handlers refresh.
     */
    private fun restoreBaseNodes() {
        baseNodes.forEach { node ->
            AccessibilityState.applyRegisteredState(node, true)
            applyRecursive(node)
            applyAtomicTransitionFallback(node)
        }
    }

    /**
     * An explicit node wins, then the top active node; with neither, the first base node that
     * yields a target is used. If nothing qualifies, focus stays where it is.
     */
    private fun ensureFocus(node: StateNode? = null) {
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
            // Traversal links refer to views by id, so a view without one gets a generated id
            // before it serves as an anchor.
            view.id = View.generateViewId()
        }
    }

    private fun linkTraversalOrder(
        current: StateNode,
        previous: StateNode?,
    ) {
        // The first node in the chain has no predecessor and keeps its own traversal setting.
        val traversalTarget = previous?.view2 ?: return
        ensureViewId(traversalTarget)

        current.view2?.accessibilityTraversalAfter = traversalTarget.id
    }

    /**
     * Descends one child per level, choosing the child with the lowest nonzero rank or else the
     * first child. Example: ranks 3, -1 and 2 pick the -1 child. A candidate whose isVisible is
     * false is returned directly without further checks.
     */
    private fun findFocusTarget(node: StateNode): StateNode? {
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
                .sortedWith(FocusManager.RankComparator<StateNode>())
                .firstOrNull()
                ?: node.allChildren.firstOrNull()
                ?: return null

        return if (candidate.isVisible) findFocusTarget(candidate) else candidate
    }

    private fun postFocus(node: StateNode) {
        // Deferred through runLater; if view2 is null by then, both calls are skipped.
        AppSession.getInstance().runLater {
            node.view2?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            node.view2?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun applyRecursive(node: StateNode) {
        node.kind?.apply()
        // Walks children, while the traversal walk and the focus search use allChildren.
        node.children.forEach { child ->
            applyRecursive(child)
        }
    }

    private fun applyFallback(action: StateHandler?) {
        // Handlers that are not Refreshable are left alone.
        if (action is Refreshable) {
            action.refresh()
        }
    }

    private fun hasCustomView(node: StateNode): Boolean = node.view2 is PanelItem

    private fun hasContentDescription(node: StateNode): Boolean =
        !node.view2?.contentDescription.isNullOrEmpty()

    /**
     * True only when the handler state's importantForAccessibility equals 1; a null handler or
     * state gives false.
     */
    private fun isFocusableAction(node: StateNode): Boolean =
        node.kind?.state?.importantForAccessibility == 1

    private fun isImportantForAccessibility(node: StateNode): Boolean =
        node.view2?.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_YES

    private fun isVisibleAndImportant(node: StateNode): Boolean =
        isImportantForAccessibility(node) && node.view2?.visibility == View.VISIBLE

    private fun hasFocusAction(node: StateNode): Boolean {
        // A missing rank counts as 0, so only nodes with a nonzero rank, negative ones included,
        // count as ranked.
        val rank = node.kind?.state?.rank ?: 0

        return rank != 0
    }

    /**
     * A focus target needs all of these: a PanelItem view, a non-empty content description, a
     * handler state that passes isFocusableAction, and, through isFocusTarget, a visible view
     * marked important.
     */
    private fun isEligible(node: StateNode): Boolean =
        hasCustomView(node) && hasContentDescription(node) && isFocusableAction(node)

    private fun isFocusTarget(node: StateNode): Boolean =
        isEligible(node) && isVisibleAndImportant(node)

    /**
     * Only ChildComponent nodes can be pinned; any other node counts as unpinned.
     */
    private fun isPinned(node: StateNode): Boolean = node is ChildComponent && node.isPinned()

    private class RankComparator<T : Any> :
        Comparator<StateNode?> {
        // compareValues orders ranks ascending and places a null rank before any value.
        override fun compare(
            node1: StateNode?,
            node2: StateNode?,
        ): Int = compareValues(node1?.kind?.state?.rank, node2?.kind?.state?.rank)
    }

    private class OrderComparator<T : Any> :
        Comparator<StateNode?> {
        /**
         * Same ascending rank order as RankComparator; this one orders the traversal walk rather
         * than the focus search.
         */
        override fun compare(
            node1: StateNode?,
            node2: StateNode?,
        ): Int = compareValues(node1?.kind?.state?.rank, node2?.kind?.state?.rank)
    }
}
