package com.eltator.eclipse.core.model.xml.properties.util;

import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.Property;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Static helpers to build Property entries in a Properties list, look them up and read them as
 * typed values.
 */
public class PropertiesUtils
{
  
  public static final String TYPE_STRING  = "string"; 
  public static final String TYPE_NUMBER  = "number";
  public static final String TYPE_BOOLEAN = "boolean";
  
  /**
   * Known property names with their declared types. Several constants share the name "value".
   * VALUE has a null type and matches any stored type, while each VALUE_* constant matches only
   * its own type.
   */
  public enum PropertyEnum 
  {
    ALIAS("alias", TYPE_STRING),
    ARCHIVE_TIMESTAMP("archiveTimestamp", TYPE_NUMBER),
    ASSIGNATION("assignation", TYPE_STRING),
    CPU_ID("CPU", TYPE_STRING), 
    DISPLAY_LENGTH("displayLength", TYPE_NUMBER), 
    FILLER("filler", TYPE_BOOLEAN),
    HEX_ENCODING("hexEncoding", TYPE_STRING),
    INDEX("index", TYPE_STRING),
    LENGTH("length", TYPE_NUMBER),
    LI_TYPE("liType", TYPE_STRING),
    MASK("mask", TYPE_STRING),
    MEDIA_TYPE("mediaType", TYPE_STRING),
    OCCURS("occurs", TYPE_NUMBER),
    PICTURE("picture", TYPE_STRING),
    PLATFORM("platform", TYPE_STRING),
    REDEFINED("redefined", TYPE_BOOLEAN),
    REDEFINES("redefines", TYPE_STRING),
    RUNNER_DATABASE_RESET("runnerDatabaseReset", TYPE_BOOLEAN),
    RUNNER_FILLER("runnerFiller", TYPE_STRING),
    RUNNER_REPEAT("runnerRepeat", TYPE_BOOLEAN),
    RUNNER_USE_STUBS("runnerUseStubs", TYPE_BOOLEAN),
    SCALE("scale", TYPE_NUMBER),
    SIGN_SEPERATE("signSeparate", TYPE_BOOLEAN),
    SIGNED("signed", TYPE_BOOLEAN),
    STORAGE_LENGTH("storageLength", TYPE_NUMBER),
    SYNCHRONIZED("synchronized", TYPE_BOOLEAN),
    USAGE("usage", TYPE_STRING),
    USAGE_TARGET("usageTarget", TYPE_STRING),
    VALUE("value", null), 
    VALUE_STRING("value", TYPE_STRING), 
    VALUE_NUMBER("value", TYPE_NUMBER), 
    VALUE_BOOLEAN("value", TYPE_BOOLEAN), 
    VERSION("version", TYPE_STRING)
    ;
    
    private final String name;
    private final String type;
    private PropertyEnum(String name, String type)
    {
      this.name = name;
      this.type = type;
    }
    public String getName()
    {
      return name;
    }
    public String getType()
    {
      return type;
    }
  }
  
  /**
   * The type is taken from the enum, so VALUE gives a property with a null type.
   */
  public static Property createProperty(PropertyEnum propertyEnum, String value)
  {
    Property property = PropertiesFactory.eINSTANCE.createProperty();
    property.setName(propertyEnum.getName());
    property.setType(propertyEnum.getType());
    property.setValue(value);
    return property;
  }

  /**
   * Unlike the enum form, a null type leaves the property's type unset.
   */
  public static Property createProperty(String name, String value, String type)
  {
    if (name == null)
    {
      throw new IllegalArgumentException("name must not be null.");
    }
    Property property = PropertiesFactory.eINSTANCE.createProperty();
    property.setName(name);
    property.setValue(value);
    if (type != null)
    {
      property.setType(type);
    }
    return property;
  }
  
  public static boolean hasProperty(Properties properties, String key)
  {
    if (getProperty(properties, key) != null)
      return true;
    else
      return false;
  }

  public static boolean hasProperty(Properties properties, PropertyEnum propertyEnum)
  {
    if (getProperty(properties, propertyEnum) != null)
      return true;
    else
      return false;
  }
  /**
   * Linear scan that returns the first property with this name; later duplicates are never seen. A
   * null list or null key gives null.
   */
  public static Property getProperty(Properties properties, String key)
  {
    if (properties != null && key != null)
    {
      for (Property property : properties.getProperties())
      {
        if (key.equals(property.getName()))
        {
          return property;
        }
      }
    }
    return null;
  }

  public static Property getProperty(Properties properties, PropertyEnum propertyEnum)
  {
    if (propertyEnum != null)
    {
      final Property prop = getProperty(properties, propertyEnum.getName());
      // The type comparison ignores case. A stored null type matches only an enum whose type is
      // null.
      if (prop != null && 
          (propertyEnum.getType() == null || 
           propertyEnum.getType().equalsIgnoreCase(prop.getType())))
      {
        return prop;
      }
    }
    return null;
  }

  /**
   * Returns the value of the property.
   * @param properties
   * @param key
   * @return the value of the property when not null.
   * @note if a property is found and has a null value, this method will return null.
   * If you need the property to check for "filler" or other lacking values, 
   * see {@link #getProperty(Properties, String)}
   */
  public static String getPropertyValue(Properties properties, String key)
  {
    Property prop = getProperty(properties, key);
    if (prop != null)
    {
      return prop.getValue();          
    }
    return null;
  }

  /**
   * Returns the value of the property.
   * @param properties
   * @param propertyEnum
   * @return the value of the property when not null and of the given type.
   * @note if a property is found and has a null value, this method will return null.
   * If you need the property to check for "filler" or other lacking values, 
   * see {@link #getProperty(Properties, PropertyEnum)}
   */
  public static String getPropertyValue(Properties properties, PropertyEnum propertyEnum)
  {
    final Property prop = getProperty(properties, propertyEnum);
    if (prop != null)
    {
      return prop.getValue();          
    }
    return null;
  }
  
  /**
   * Returns the value of the property.
   * @param properties
   * @param key
   * @return the value
   */
  public static String getStringProperty(Properties properties, String key)
  {
    // A stored type other than "string" gives null here rather than an exception.
    Property prop = getProperty(properties, key);
    if (prop != null &&
        TYPE_STRING.equalsIgnoreCase(prop.getType()))
    {
      return prop.getValue();
    }
    return null;
  }

  /**
   * Returns the value of the property.
   * @param properties
   * @param propertyEnum
   * @return the value when the property is not null and of the expected type
   */
  public static String getStringProperty(Properties properties, PropertyEnum propertyEnum)
  {
    if (propertyEnum != null)
    {
      // An enum with the wrong declared type throws, and so does VALUE because its type is null. A
      // null enum returns null.
      if (! TYPE_STRING.equalsIgnoreCase(propertyEnum.getType()))
      {
        throw new IllegalArgumentException("PropertyEnum is "+propertyEnum+" with type '"+propertyEnum.getType()+"'. Expected type is '"+TYPE_STRING+"'");
      }
      final Property prop = getProperty(properties, propertyEnum);
      if (prop != null)
      {
        return prop.getValue();
      }          
    }
    return null;
  }

  /**
   * Returns the value of the property as a Boolean.
   * @param properties
   * @param key
   * @return the parsed boolean value of the property
   * @note if the property is not found or the value of
   * the property is null or empty, then this method returns null.
   */
  public static Boolean getBooleanProperty(Properties properties, String key)
  {
    Property prop = getProperty(properties, key);
    if (prop != null && 
        TYPE_BOOLEAN.equalsIgnoreCase(prop.getType()))
    {
      String value = prop.getValue();
      // A null or empty value counts as absent. Any other text except "true" (in any case) parses
      // as false, so "yes" gives false.
      if (value != null && value.length() > 0)
      {
        return Boolean.valueOf(prop.getValue());
      }
    }
    return null;
  }

  /**
   * Returns the value of the property as a Boolean.
   * @param properties
   * @param propertyEnum
   * @return the parsed boolean value, or null if the property or its value is missing
   * @exception IllegalArgumentException if the PropertyEnum
   * is not of the expected type.
   */
  public static Boolean getBooleanProperty(Properties properties, PropertyEnum propertyEnum)
  {
    if (propertyEnum != null)
    {
      if (! TYPE_BOOLEAN.equalsIgnoreCase(propertyEnum.getType()))
      {
        throw new IllegalArgumentException("PropertyEnum is "+propertyEnum+" with type '"+propertyEnum.getType()+"'. Expected type is '"+TYPE_BOOLEAN+"'");
      }
      final Property prop = getProperty(properties, propertyEnum);
      if (prop != null)
      {
        String value = prop.getValue();
        if (value != null && value.length() > 0)
        {
          return Boolean.valueOf(prop.getValue());
        }
      }
    }
    return null;
  }

  /**
   * Returns the value of the property as a boolean.
   * @param properties
   * @param key
   * @param defaultValue
   * @return the parsed value of the property, or the defaultValue
   * @note if the property is not found or the value of
   * the property is null or empty, then this method returns
   * the defaultValue. Otherwise the value of the property
   * is parsed into a boolean value and returned.
   */
  public static boolean getBooleanProperty(Properties properties, String key, boolean defaultValue)
  {
    // The default is used only when no value was found. A present "no" returns false, not the
    // default.
    Boolean value = getBooleanProperty(properties, key);
    if (value != null)
    {
      return value.booleanValue();
    }
    return defaultValue;
  }

  /**
   * Returns the value of the property as a boolean.
   * @param properties
   * @param propertyEnum
   * @param defaultValue
   * @return the parsed value of the property, or the defaultValue
   * @exception IllegalArgumentException if the PropertyEnum
   * is not of the expected type.
   */
  public static boolean getBooleanProperty(Properties properties, PropertyEnum propertyEnum, boolean defaultValue)
  {
    Boolean value = getBooleanProperty(properties, propertyEnum);
    if (value != null)
    {
      return value.booleanValue();
    }
    return defaultValue;
  }

  public static BigDecimal getNumberProperty(Properties properties, String key)
  {
    Property prop = getProperty(properties, key);
    if (prop != null && 
        TYPE_NUMBER.equalsIgnoreCase(prop.getType()) &&
        prop.getValue() != null)
    {
      String value = prop.getValue();
      if (value != null && value.length() > 0)
      {
          // Non-numeric text such as "12a" throws NumberFormatException here. The scale of the
          // text is kept, so "1.50" has scale 2.
          return new BigDecimal(value);
      }
    }
    return null;
  }

  public static BigDecimal getNumberProperty(Properties properties, PropertyEnum propertyEnum)
  {
    if (propertyEnum != null)
    {
      if (! TYPE_NUMBER.equalsIgnoreCase(propertyEnum.getType()))
      {
        throw new IllegalArgumentException("PropertyEnum is "+propertyEnum+" with type '"+propertyEnum.getType()+"'. Expected type is '"+TYPE_NUMBER+"'");
      }
      final Property prop = getProperty(properties, propertyEnum);
      if (prop != null)
      {
        String value = prop.getValue();
        if (value != null && value.length() > 0)
        {
            // Malformed text throws NumberFormatException, as in the string-key form.
            return new BigDecimal(value);
        }
      }
    }
    return null;
  }

  public static BigDecimal getNumberProperty(Properties properties, String key, BigDecimal defaultValue)
  {
    try
    {
      BigDecimal value = getNumberProperty(properties, key);
      if (value == null)
      {
        return defaultValue;          
      }
      return value;
    }
    catch(@SuppressWarnings("unused") java.lang.NumberFormatException e)
    {
      return defaultValue;
    }
  }

  public static BigDecimal getNumberProperty(Properties properties, PropertyEnum propertyEnum, BigDecimal defaultValue)
  {
    try
    {
      BigDecimal value = getNumberProperty(properties, propertyEnum);
      if (value == null)
      {
        return defaultValue;          
      }
      return value;
    }
    catch(@SuppressWarnings("unused") java.lang.NumberFormatException e)
    {
      return defaultValue;
    }
  }

  public static final UsageType getUsage(Properties properties)
  {
    // Looks up USAGE as a string property, so a usage property with any other type yields NONE.
    final String usageValue = getPropertyValue(properties, PropertyEnum.USAGE);
    if (usageValue != null)
      return UsageType.getByName(usageValue);
    
    return UsageType.NONE;
  }
  
  /**
   * Example output: "[a:1<number>],[b:x]". The type is omitted when it is null or "string". A null
   * list gives null and an empty list gives "".
   */
  public static String printProperties(Properties properties)
  {
    if (properties == null)
      return null;
      
    StringBuilder sb = new StringBuilder();
    boolean first = true;
    for (Property property : properties.getProperties())
    {
      if (! first)
        sb.append(",");
      sb.append("[").append(property.getName()).append(":").append(property.getValue());
      if (property.getType() != null &&
          ! "string".equalsIgnoreCase(property.getType()))
      {
        sb.append("<").append(property.getType()).append(">");        
      }
      sb.append("]");
      first = false;
    }
    return sb.toString();
  }

  /**
   * Never returns null; a null list gives an empty map. Types are dropped.
   */
  public static HashMap<String, String> getPropertiesMap(Properties properties)
  {
    HashMap<String, String> map = new HashMap<String, String>();
    if (properties != null)
    {
      for (Property property : properties.getProperties())
      {
        // With duplicate names the last one wins here, whereas getProperty returns the first.
        map.put(property.getName(),  property.getValue());
      }
      return map;
    }
    return map;
  }
  
}
