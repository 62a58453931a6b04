package com.eltator.eclipse.common.commands;

import com.eltator.eclipse.common.Eltator;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Exchanges the positions of two elements in an owner's list feature. Swapping is its own inverse,
 * so undo and redo both run the same swap.
 */
public class SwapCommand extends AbstractOverrideableCommand {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.commands.SwapCommand."; //$NON-NLS-1$

	private static String getClassString(final String key) {
		return Eltator.getString(TRANSLATION_PREFIX + key);
	}

	private static final String LABEL = getClassString("label"); //$NON-NLS-1$
	private static final String DESCRIPTION = getClassString("description"); //$NON-NLS-1$

	private EList<Object> list;
	private int index1;
	private int index2;
	private EObject owner;

	/**
	 * Construct a command for the <code>swap</code> order of the elements in a {@link EList}.
	 *
	 * @param editingDomain
	 * @param owner : the {@link EObject} that holds the list
	 * @param feature : the feature in the {@link EObject} that is the list
	 * @param first : an element of the list
	 * @param second : an element of the list
	 */
	@SuppressWarnings("unchecked")
	public SwapCommand(final EditingDomain editingDomain, final EObject owner, final EStructuralFeature feature, final Object first, final Object second) {
		super(editingDomain, LABEL, DESCRIPTION);
		this.owner = owner;
		// The list may be null. In that case prepare() rejects the command.
		this.list = (EList<Object>) this.getOwnerList(owner, feature);
		if (this.list != null) {
			// indexOf gives -1 for an element not in the list, and prepare() then rejects the
			// command.
			int firstIndex = this.list.indexOf(first);
			int secondIndex = this.list.indexOf(second);
			// Keep index1 <= index2 so doExecute can always remove the higher index first.
			this.index1 = Math.min(firstIndex, secondIndex);
			this.index2 = Math.max(firstIndex, secondIndex);
		}
	}

	/**
	 * Construct a command for the <code>swap</code> order of the elements in a {@link EList}.
	 *
	 * @param editingDomain
	 * @param owner : the {@link EObject} that holds the list
	 * @param feature : the feature in the {@link EObject} that is the list
	 * @param first : an index in the list
	 * @param second : an index in the list
	 */
	@SuppressWarnings("unchecked")
	public SwapCommand(final EditingDomain editingDomain, final EObject owner, final EStructuralFeature feature, final int first, final int second) {
		super(editingDomain, LABEL, DESCRIPTION);
		this.owner = owner;
		this.list = (EList<Object>) this.getOwnerList(owner, feature);
		this.index1 = Math.min(first, second);
		this.index2 = Math.max(first, second);
	}

	@Override
	protected boolean prepare() {
		// Both indices must lie in [0, size). A missing element or a null list makes the command
		// unexecutable.
		if (this.list == null || this.index1 < 0 || this.index2 < 0 || this.index1 >= this.list.size() || this.index2 >= this.list.size()) { return false; }
		return true;
	}

	@Override
	public void doExecute() {
		if (this.index1 != this.index2) {
			// Removing the higher index first keeps the lower index pointing at the same element.
			// For [a,b,c,d] with indices 1 and 3: remove 3 gives [a,b,c], remove 1 gives [a,c],
			// add(1,d) gives [a,d,c], and add(3,b) gives [a,d,c,b].
			Object object2 = this.list.remove(this.index2);
			Object object1 = this.list.remove(this.index1);
			this.list.add(this.index1, object2);
			this.list.add(this.index2, object1);
		}
	}

	@Override
	public void doRedo() {
		this.doExecute();
	}

	@Override
	public void doUndo() {
		this.doExecute();
	}

	@Override
	public Collection<?> doGetAffectedObjects() {
		return Collections.singleton(this.owner);
	}

	@Override
	public Collection<?> doGetResult() {
		return Collections.singleton(this.owner);
	}

}
