/*
 * Finds trailing array elements that hold no data. Each visit returns a Boolean telling whether
 * any atomic value below the node is non-empty. Arrays are scanned from the last element
 * backwards. Every element after the last one with data is recorded in emptyElements, mapped to
 * its array.
 */
package com.eltator.eclipse.excel.importexport.visitors;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;

import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.emf.ecore.util.FeatureMap;

public class EmptyArrayElementsVisitor extends DataVisitorImpl
{

  /**
   * Entries of one array appear from the last element to the first, following the scan order.
   */
  private final Map<FeatureMap.Entry, Array> emptyElements =
      new LinkedHashMap<FeatureMap.Entry, Array>();

  @Override
  public Object visit(Struct struct) throws Exception
  {
    boolean hasData = false;
    for (FeatureMap.Entry entry : struct.getElements())
    {
      // visit runs for every field with no early exit, so nested arrays in every field get
      // scanned.
      if ((Boolean) visit(entry))
        hasData = true;
    }
    return hasData;
  }

  @Override
  public Object visit(Array array) throws Exception
  {
    boolean hasData = false;
    Map<FeatureMap.Entry, Array> copyOfEmptyElements =
        new LinkedHashMap<FeatureMap.Entry, Array>(emptyElements);
    for (ListIterator<FeatureMap.Entry> iterator =
        array.getElements().listIterator(array.getElements().size()); iterator
        .hasPrevious();)
    {
      FeatureMap.Entry entry = iterator.previous();
      // visit runs before hasData is tested, so arrays nested in earlier elements are still
      // scanned, and their findings survive through the copy taken from emptyElements.
      if ((Boolean) visit(entry) || hasData)
      {
        hasData = true;
        copyOfEmptyElements.clear();
        copyOfEmptyElements.putAll(emptyElements);
        continue;
      }

      // An element that is wholly empty replaces whatever its own nested scan recorded:
      // emptyElements becomes the snapshot plus this entry.
      copyOfEmptyElements.put(entry, array);
      emptyElements.clear();
      emptyElements.putAll(copyOfEmptyElements);
    }
    return hasData;
  }

  @Override
  protected Object visitAtomic(Atomic atomic) throws Exception
  {
    return !atomic.isEmpty();
  }

  public Map<FeatureMap.Entry, Array> getEmptyElements()
  {
    return emptyElements;
  }



}
