/*
 * Static helpers over the testcase model, with no mutable state shared between calls. Two visitor
 * walks collect assignment links between data nodes into insertion-ordered maps. A factory builds
 * persistent data records holding a value property and an index property. computeExpression turns
 * a simple check condition into expression text with eq/ne/lt-style operators. getTarget fills
 * {name} placeholders in the interface target with values taken from the input argument marked as
 * target.
 */
package com.eltator.eclipse.core.model.xml.testcase.util;

import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;

public class TestcaseUtil {

  /**
   * Compared case-insensitively with each interface argument's target-usage property in getTarget.
   */
  private static final String TARGET = "TARGET";
  
  private TestcaseUtil() {
  }

  /**
   * Maps each visited container or atomic to its assignation volatile data, skipping nodes where
   * that is null; the LinkedHashMap keeps visit order, and any exception thrown while visiting
   * reaches the caller.
   */
  public static final Map<Data, Data> getAssignationMap(Testcase testcase) throws Exception {
    final LinkedHashMap<Data, Data> assignationMap = new LinkedHashMap<Data, Data>();
    DataVisitorImpl v = new DataVisitorImpl() {
      protected Object visitContainer(ContainerData container) throws Exception {
        checkAssignation(container);
        return super.visitContainer(container);
      }

      protected Object visitAtomic(Atomic atomic) throws Exception {
        checkAssignation(atomic);
        return super.visitAtomic(atomic);
      }

      private void checkAssignation(Data data) {
        if(data.getAssignationVolatileData() != null)
          assignationMap.put(data, data.getAssignationVolatileData());
      }
    };
    v.visit(testcase);
    return assignationMap;
  }

  /**
   * Stores links in the reverse direction: every entry in a node's assignation-supplies list
   * becomes a key mapped to that node. If two nodes list the same entry, the node visited later
   * overwrites the earlier one.
   */
  public static final Map<Data, Data> getAssignationSuppliesMap(Testcase testcase) throws Exception {
    final LinkedHashMap<Data, Data> assignationMap = new LinkedHashMap<Data, Data>();
    DataVisitorImpl v = new DataVisitorImpl() {
      protected Object visitContainer(ContainerData container) throws Exception {
        checkAssignation(container);
        return super.visitContainer(container);
      }

      protected Object visitAtomic(Atomic atomic) throws Exception {
        checkAssignation(atomic);
        return super.visitAtomic(atomic);
      }

      private void checkAssignation(Data data) {
        EList<Data> assignationSuppliesVolatileData = data.getAssignationSuppliesVolatileData();
        if(!assignationSuppliesVolatileData.isEmpty()) {
          for(Data assignationData : assignationSuppliesVolatileData) {
            assignationMap.put(assignationData, data);
          }
        }
      }
    };
    v.visit(testcase);
    return assignationMap;
  }

  /**
   * A value property is added only for string, number or boolean base types, while the index
   * property holding id is always added. A non-null data gets linked in both directions with the
   * new record.
   */
  public static final PersistentData createPersistentData(BaseType baseType, String id, String value, Data data) {
    PersistentData persistentData = DataFactory.eINSTANCE.createPersistentData();
    Properties properties = PropertiesFactory.eINSTANCE.createProperties();
    PropertiesUtils.PropertyEnum valuePropertyType = getPropertyTypeForValueStoring(baseType);
    if(valuePropertyType != null) {
      Property valueProperty = PropertiesUtils.createProperty(valuePropertyType, value);
      properties.getProperties().add(valueProperty);
    }
    Property indexProperty = PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.INDEX, id);
    properties.getProperties().add(indexProperty);
    persistentData.setBaseType(baseType);
    persistentData.setId(id);
    persistentData.setProperties(properties);
    if(data != null) {
      persistentData.setVolatileData(data);
      data.setPersistentData(persistentData);
    }
    return persistentData;
  }

  public static final PropertiesUtils.PropertyEnum getPropertyTypeForValueStoring(Atomic atomic) {
    return getPropertyTypeForValueStoring(atomic.getBaseType());
  }

  /**
   * Any other base type yields null, which callers such as createPersistentData take to mean that
   * no value is stored.
   */
  private static final PropertiesUtils.PropertyEnum getPropertyTypeForValueStoring(BaseType bt) {
    if(bt instanceof StringType)
      return PropertiesUtils.PropertyEnum.VALUE_STRING;
    else if(bt instanceof NumberType)
      return PropertiesUtils.PropertyEnum.VALUE_NUMBER;
    else if(bt instanceof BooleanType)
      return PropertiesUtils.PropertyEnum.VALUE_BOOLEAN;
    return null;
  }


  public static String computeExpression(SimpleCheckcondition sc) {
    Expectation exp = sc.getExpectation();
    if(exp == null)
      return null;
    return computeExpression(sc.getVolatileDataReference(), exp.getAssert(), exp.getValue(), exp.getType());
  }

  /**
   * Returns null when there is no assertion, no reference or NOASSERT. It also returns null for a
   * null value, except under SAME or STRING, where the value becomes "". For example, with id a.b,
   * SAME gives "output.a.b eq input.a.b", STRING "it's" with GT gives "'it\'s' lt output.a.b", and
   * NUMBER "5" with LE gives "BigDecimalCreator.make('5').compareTo(output.a.b) ge 0".
   */
  public static String computeExpression(Data ref,  AssertEnum ae, String theValue, ExpectationTypeEnum type) {
    if(    ae == AssertEnum.NOASSERT
        || ref == null
        || ae == null
        || (theValue == null && ae != AssertEnum.SAME && type != ExpectationTypeEnum.STRING)
        )
      return null;
    if(theValue == null)
      theValue = "";
    String fullID = ref.calculateId();
    final StringBuilder builder = new StringBuilder(100);
    switch (ae) {
    case NOASSERT:
      return null;
    case SAME:
      return builder.append("output.").append(fullID).append(' ')
      .append(jexlOperator(ae)).append(" input.").append(fullID)
      .toString();
    default:
      switch (type) {
      case STRING:
        // A hex literal such as x'ff00' goes into the expression without extra quoting.
        if(HEX_NUMBER.matcher(theValue).matches()) {
          builder.append(theValue);
        }
        else {
          // Backslashes are doubled before quotes are escaped, so the backslashes that escape the
          // quotes are not doubled again.
          builder.append('\'').append(theValue.replace("\\", "\\\\").replace("'", "\\'")).append('\'');
        }
            return builder.append(' ')
            .append(jexlOperator(ae)).append(' ').append("output.").append(fullID)
            .toString();
      case NUMBER:
        // The literal text "null" is compared as-is instead of being parsed as a number.
        if(theValue.equals("null"))
          return builder.append("null ").append(jexlOperator(ae)).append(" output.").append(fullID)
          .toString();
        else
          return builder.append("BigDecimalCreator.make('").append(theValue).append("').compareTo(output.").append(fullID).append(") ")
          .append(jexlOperator(ae)).append(" 0")
          .toString();
      // For any other type the message is printed and the method returns the builder's text, which
      // is empty here.
      default:
        System.err.println("Error in simple checkcondition. Type not recognized: "+type);
      }
    }

    return builder.toString();
  }

  // The expected value stands on the left of the expression, so ordering operators are mirrored.
  private static String jexlOperator(AssertEnum ae) {
    switch (ae) {
    case EQ :
    case SAME :
      return "eq";
    case NE :
      return "ne";
    case LT :
      return "gt";
    case LE :
      return "ge";
    case GT :
      return "lt";
    case GE :
      return "le";
    }
    // Reached for NOASSERT or null-free values with no listed operator, giving an empty operator.
    return "";
  }

  /**
   * Needs whole pairs of hex digits inside X'...' quotes, so x'ff0' does not match.
   */
  private static final Pattern HEX_NUMBER = Pattern
      .compile("[xX]'(([0-9a-fA-F][0-9a-fA-F])+)'"); //$NON-NLS-1$

  /**
   * Group 1 holds the text between braces, for example "host" from "{host}".
   */
  private static final Pattern REPLACEMENT = Pattern.compile("\\{([^}]+)\\}");
  
  /**
   * Returns the interface target of the testcase with its {name} placeholders
   * replaced by the values of the input argument used as target.
   */
  public static final String getTarget(Testcase testcase) {
    String target = testcase.getInterface().getTarget();
    // Stays -1 when no argument is marked as target, and then the target comes back unchanged.
    int index = -1;
    EList<Argument> arguments = testcase.getInterface().getArguments();
    for (int i = 0; i < arguments.size(); i++) {
      Argument argument = arguments.get(i);
      String stringProperty = PropertiesUtils.getStringProperty(argument.getProperties(), PropertiesUtils.PropertyEnum.USAGE_TARGET);
      if (TARGET.equalsIgnoreCase(stringProperty)) {
        index = i;
        break;
      }
    }
    if (index != -1) {
      final Map<String, String> map = new HashMap<String, String>();
      // Takes the input argument at the same position as the marked interface argument, so both
      // lists are expected to be in the same order.
      com.eltator.eclipse.core.model.xml.data.Argument argument = testcase.getInputUi().get(index);
      
      // Only atomics are recorded, by name. A null effective value maps to "", and atomics sharing
      // a name keep the value of the last one visited.
      DataVisitorImpl visitor = new DataVisitorImpl() {
        protected Object visitAtomic(Atomic atomic) throws Exception {
            final Object value = atomic.getEffectiveValue();
            map.put(atomic.getName(), value == null ? "" : value.toString() );
          return null;
        }
      };
      
      // A visit failure is printed, and substitution goes on with whatever names were collected
      // before it.
      try {
        visitor.visit(argument);
      } catch (Exception e) {
        e.printStackTrace();
      }
      
      // Each pass replaces the first placeholder and then re-matches on the new string. Unknown
      // names become "", and quoteReplacement keeps $ and \ literal. For example,
      // "svc/{host}/{port}" with only host=a gives "svc/a/".
      Matcher matcher = REPLACEMENT.matcher(target);
      while (matcher.find()) {
        final String replacement = map.get(matcher.group(1));
        target = matcher.replaceFirst( replacement == null ? "" : Matcher.quoteReplacement(replacement));
        matcher = REPLACEMENT.matcher(target);
      }
      return target;
    }
    return target;
  }

}
