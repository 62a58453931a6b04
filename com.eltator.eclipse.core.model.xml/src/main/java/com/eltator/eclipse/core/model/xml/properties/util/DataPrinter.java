/*
 * Renders Data values as indented text, one line per node: a struct or array line with its name
 * and kind, or a number or string line with its quoted value. print(Data, ...) picks the typed
 * overload with instanceof, and the struct and array overloads call back into it for each element
 * with a longer indent, so nesting recurses to any depth. All text goes into one shared
 * StringBuilder. Overloads that take the builder return null, and the indent-only overloads wrap
 * them to return the finished text.
 */
package com.eltator.eclipse.core.model.xml.properties.util;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.Struct;

import org.eclipse.emf.ecore.util.FeatureMap;

public class DataPrinter
{
   public static String print(Argument arg)
   {
      StringBuilder sb = new StringBuilder();
      // Each parameter value is cast to Data and printed at indent "", so every parameter starts a
      // new top-level block.
      for (@SuppressWarnings("rawtypes") FeatureMap.Entry entry : arg.getParameters().getParameters()) 
      {
         Data data = (Data)entry.getValue(); 
         print(data, sb, "");
      }
      return sb.toString();
   }

   public static String print(final Struct struct, String indent)
   {
      // A null indent would otherwise be appended as the text "null" before the name.
      if (indent == null) indent = "";      
      StringBuilder sb = new StringBuilder();
      print(struct, sb, indent);
      return sb.toString();
   }

   public static String print(final Struct struct, StringBuilder sb, String indent)
   {
      sb.append(indent).append(struct.getName()).append(" <struct>").append("\n");
      for (@SuppressWarnings("rawtypes") FeatureMap.Entry entry : struct.getElements())
      {
         Data data = (Data)entry.getValue();
         // Struct members get two more spaces per nesting level.
         print(data, sb, indent + "  ");
      }
      // The output is only in sb, so callers read the builder, not this result.
      return null;
   }

   public static String print(final Array array, String indent)
   {
      if (indent == null) indent = "";
      StringBuilder sb = new StringBuilder();
      print(array, sb, indent);
      return sb.toString();
   }

   public static String print(final Array array, StringBuilder sb, String indent)
   {
      sb.append(indent).append(array.getName()).append(" <array>").append("\n");
      int i = 0;
      for (@SuppressWarnings("rawtypes") FeatureMap.Entry entry : array.getElements())
      {
         Data data = (Data)entry.getValue();
         // Each element's prefix adds " [i] " to the array's indent, with i counting from 0. With
         // indent "", the second element starts with " [1] ", and its own children start with "
         // [1]  [0] ".
         print(data, sb, indent + " " + "[" + i++ + "] ");
      }
      return null;
   }

   public static String print(final com.eltator.eclipse.core.model.xml.data.Number number, String indent)
   {
      if (indent == null) indent = "";      
      StringBuilder sb = new StringBuilder();
      print(number, sb, indent);
      return sb.toString();
   }

   public static String print(final com.eltator.eclipse.core.model.xml.data.Number number, StringBuilder sb, String indent)
   {
      // A number named amount whose value prints as 5, at indent "  ", gives "  amount <number> =
      // '5'".
      sb.append(indent).append(number.getName()).append(" <number> = ").append("'").append(number.getValue()).append("'").append("\n");
      return null;
   }

   public static String print(final com.eltator.eclipse.core.model.xml.data.String string, String indent)
   {
      if (indent == null) indent = "";      
      StringBuilder sb = new StringBuilder();
      print(string, sb, indent);
      return sb.toString();
   }
   
   public static String print(final com.eltator.eclipse.core.model.xml.data.String string, StringBuilder sb, String indent)
   {
      sb.append(indent).append(string.getName()).append(" <string> = ").append("'").append(string.getValue()).append("'").append("\n");
      return null;
   }
   
   public static String print(Data data, StringBuilder sb, String indent)
   {
      if (data instanceof Array)
      {
         return DataPrinter.print((Array) data, sb, indent);
      }
      else if (data instanceof Struct)
      {
         return DataPrinter.print((Struct) data, sb, indent);
      }
      else if (data instanceof com.eltator.eclipse.core.model.xml.data.Number)
      {
         return DataPrinter.print((com.eltator.eclipse.core.model.xml.data.Number) data, sb, indent);
      }
      else if (data instanceof com.eltator.eclipse.core.model.xml.data.String)
      {
         return DataPrinter.print((com.eltator.eclipse.core.model.xml.data.String) data, sb, indent);
      }
      // Data that is none of the four handled types, or null, appends nothing.
      return null;
   }
   
}
