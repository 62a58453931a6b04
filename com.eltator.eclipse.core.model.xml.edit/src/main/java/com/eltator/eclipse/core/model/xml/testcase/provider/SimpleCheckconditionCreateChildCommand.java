package com.eltator.eclipse.core.model.xml.testcase.provider;

import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Command to create a new {@link SimpleCheckcondition}, with an expectation, in a
 * {@link com.eltator.eclipse.core.model.xml.testcase.Checkconditions}.
 */
public class SimpleCheckconditionCreateChildCommand extends CreateChildCommand {

  /**
   * Creates the command that adds the given new simple checkcondition to the feature of the owner; the child gets an empty
   * expectation (required by the model and read by the checkcondition tables).
   */
  public SimpleCheckconditionCreateChildCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object child,
      Collection<?> selection) {
    // The child must be a SimpleCheckcondition, otherwise the cast fails. It gets a fresh empty
    // expectation before the command executes, so the added child already holds one.
    super(domain, owner, feature, child, selection);
    ((SimpleCheckcondition)child).setExpectation(TestcaseFactory.eINSTANCE.createExpectation());
  }

}
