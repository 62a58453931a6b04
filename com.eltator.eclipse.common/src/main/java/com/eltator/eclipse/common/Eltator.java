package com.eltator.eclipse.common;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;

import java.text.MessageFormat;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.osgi.framework.Version;

/**
 * Central runtime class of the EltaTor Common plugin, for access within other
 * controlled bundles, e.g. for Tooltips, Wizards etc.
 */
public class Eltator {

   /** The identifier for the whole plugin. */
   public static final String PLUGIN_ID = "com.eltator.eclipse.common";

   /** The translation prefix for global values. */
   public static final String GLOBAL_TRANSLATION_PREFIX = PLUGIN_ID + ".global."; //$NON-NLS-1$

   /** The UTF-8 string. */
   public static final String UTF8 = "UTF-8";

   /* Editor IDs */

   /** the Interface Editor ID. */
   public static final String INTERFACE_EDITOR_ID = "com.eltator.eclipse.editor.iface.EltatorInterfaceEditorID";

   /** The Stub Editor ID. */
   public static final String STUB_EDITOR_ID = "com.eltator.eclipse.editor.stub.EltatorStubEditorID";

   /** The Testscenario Editor ID. */
   public static final String TESTSCENARIO_EDITOR_ID = "com.eltator.eclipse.editor.testscenario.EltatorTestscenarioEditorID";

   /** The Testsuite Editor ID. */
   public static final String TESTSUITE_EDITOR_ID = "com.eltator.eclipse.editor.testsuite.EltatorTestsuiteEditorID";

   /** The Result Editor ID. */
   public static final String RESULT_EDITOR_ID = "com.eltator.eclipse.editor.result.EltatorResultEditorID";

   /* Wizard IDs */

   /** The EltaTor Wizard category ID. */
   public static final String ELTATOR_WIZARD_CATEGORY_ID = "com.eltator.eclipse.wizard.category";

   /** The New EltaTor Project Wizard ID. */
   public static final String SAVVYTESTPROJECT_WIZARD_ID = "com.eltator.eclipse.common.project.eltator";

   /** The New Interface Wizard ID. */
   public static final String INTERFACE_WIZARD_ID = "com.eltator.eclipse.editor.iface.EltatorInterfaceWizardID";

   /** The Stub Wizard ID. */
   public static final String STUB_WIZARD_ID = "com.eltator.eclipse.editor.stub.EltatorStubWizardID";

   /** The Testscenario Wizard ID. */
   public static final String TESTSCENARIO_WIZARD_ID = "com.eltator.eclipse.editor.testscenario.EltatorTestscenarioWizardID";

   /** The Testsuite Wizard ID. */
   public static final String TESTSUITE_WIZARD_ID = "com.eltator.eclipse.editor.testsuite.EltatorTestsuiteWizardID";

   /** The Checkcondition Wizard ID. */
   public static final String CHECKCONDITION_WIZARD_ID = "com.eltator.eclipse.editor.result.EltatorCheckconditionWizardID";

   /* View IDs */

   /** The Getting Started view ID. */
   public static final String GETTINGSTARTED_VIEW_ID = "com.eltator.eclipse.views.help.gettingstarted";

   /** The Add Checkcondition view ID. */
   public static final String ADDCHECKCONDITIONS_VIEW_ID = "com.eltator.eclipse.views.testscenario.simplecheckconditions";

   /* Content type IDs */

   /** The content type ID for EltaTor Result. */
   public static final String RESULT_CONTENTTYPE_ID = "com.eltator.eclipse.common.eltatorResult";

   /** The content type ID for EltaTor Archive. */
   public static final String ARCHIVE_CONTENTTYPE_ID = "com.eltator.eclipse.common.eltatorArchive";

   /** The content type ID for EltaTor Testsuite. */
   public static final String TESTSUITE_CONTENTTYPE_ID = "com.eltator.eclipse.common.eltatorTestsuite";

   /** The content type ID for EltaTor Testscenario. */
   public static final String TESTSCENARIO_CONTENTTYPE_ID = "com.eltator.eclipse.common.eltatorTestscenario";

   /** The content type ID for EltaTor Stub. */
   public static final String STUB_CONTENTTYPE_ID = "com.eltator.eclipse.common.eltatorStub";

   /** The content type ID for EltaTor Interface. */
   public static final String INTERFACE_CONTENTTYPE_ID = "com.eltator.eclipse.common.eltatorInterface";

   /** The content type ID for EltaTor Structure. */
   public static final String STRUCTURE_CONTENTTYPE_ID = "com.eltator.eclipse.common.eltatorStructure";

   /* Command IDs */

   /** Command ID for duplicate testcase. */
   public static final String COMMAND_TESTCASE_DUPLICATE = "com.eltator.eclipse.common.command.testcase.duplicate";

   /** Command ID for add testcase. */
   public static final String COMMAND_TESTCASE_ADD = "com.eltator.eclipse.common.command.testcase.add";

   /* Preference values */

   /** Key to the font preference for the default editor foreground text. */
   public static final String FONT_EDITOR_WIZARD_FOREGROUND = "com.eltator.eclipse.common.fontNormal";

   /**
    * Key to the color preference for the default editor foreground text
    * colour.
    */
   public static final String COLOR_EDITOR_WIZARD_FOREGROUND = "com.eltator.eclipse.common.colorForeground";

   /** Key to the color preference for conflicting fields. */
   public static final String COLOR_EDITOR_ERROR = "com.eltator.eclipse.common.colorConflicting";

   /** Key to the color preference for inherited values. */
   public static final String COLOR_EDITOR_INHERITED = "com.eltator.eclipse.common.colorInherited";

   /** Key to the color preference for irrelevant values. */
   public static final String COLOR_EDITOR_IRRELEVANT = "com.eltator.eclipse.common.colorIrrelevant";

   /* Project Nature */

   /** The nature ID of the EltaTor project in older versions. */
   public static final String PROJECT_NATURE_VERSION_1 = "com.eltator.eclipse.core.editor.EltatorProjectNature";

   /** The nature ID of the EltaTor project of version 3. */
   public static final String PROJECT_NATURE_VERSION_3 = "com.eltator.eclipse.common.EltatorProjectNature";

   /** The nature ID of the EltaTor REST project. */
   public static final String ELTATOR_REST_PROJECT_NATURE = "com.eltator.eclipse.remote.rest.EltatorRestProjectNature";

   /** The nature ID of the current EltaTor project. */
   public static final String CURRENT_PROJECT_NATURE = PROJECT_NATURE_VERSION_3;

   /** The file encoding to use. */
   public static final String FILE_ENCODING = UTF8;

   /** The qualifier for Runner VM arguments. */
   public static final String PROPERTY_QUALIFIER_RUNNER = "com.eltator.eclipse.runner";

   /** The hex number pattern. I.e.: x'CAFEBABE' */
   public static final Pattern HEX_NUMBER = Pattern.compile("[xX]'(([0-9a-fA-F][0-9a-fA-F])+)'");

   /**
    * The processing instruction that indicates for which version of EltaTor
    * the file was created or last modified.
    */
   public static final String PROCESSING_INSTRUCTION_VERSION = "eltatorVersion";

   /** The ID of the extension point for Eltator connections. */
   public static final String CONNECTION_EXTENSION_POINT_ID = "com.eltator.extensionpoint.connection";

   /** The ID of the extension point for Eltator Report generators. */
   public static final String REPORT_GENERATOR_EXTENSION_POINT_ID = "com.eltator.extensionpoint.reportgenerator";

   /** The base ID for all pages of the Eltator help system. */
   public static final String ELTATOR_HELP_BASE_ID = Eltator.PLUGIN_ID + ".help";

   /** The default context ID for the help system. */
   public static final String ELTATOR_HELP_DEFAULT_ID = Eltator.ELTATOR_HELP_BASE_ID + ".DefaultContextHelp";

   /** The format of date times represented in ISO 8601. */
   public static final String DATE_TIME_FORMAT_ISO_8601 = "yyyy-MM-dd HH:mm:ss";

   /** The format of dates represented in ISO 8601. */
   public static final String DATE_FORMAT_ISO_8601 = "yyyy-MM-dd";

   /** The format of times represented in ISO 8601. */
   public static final String TIME_FORMAT_ISO_8601 = "HH:mm:ss";

   /** The current version of the plugin. */
   private static String version;

   /** The version of the Eclipse platform. */
   private static Version eclipseVersion;

   /** Indicates whether the Eclipse UI is running. */
   private static Boolean uiRunning;

   /**
    * Return the translated string for the given key. Same as NL.bind.
    * 
    * @param key The key to lookup.
    * @param substitutes Optional substitutes to this string.
    * @return The translated string.
    */
   public static String getString(final String key, final Object... substitutes) {
      // Keys are looked up through the activator as given; callers add any namespace prefix
      // themselves, as getGlobalString does.
      String translation = Activator.INSTANCE.getString(key);

      // MessageFormat runs only when substitutes are passed, so a text without arguments is
      // returned exactly as stored. A text that is formatted has single quotes treated as escapes
      // and braces as placeholders, e.g. "{0} files" with 3 gives "3 files".
      if (substitutes.length > 0) {
         // The pattern is the translated text, so every translation of a key must keep the same
         // placeholders.
         translation = MessageFormat.format(translation, substitutes);
      }

      return translation;
   }

   /**
    * Return the translated string for the given key in the global namespace.
    * The prefix "com.eltator.eclipse.common.global." is automatically
    * prepended.
    * 
    * @param key The key to lookup.
    * @param substitutes Optional substitutes to this string
    * @return The translated string.
    */
   public static String getGlobalString(final String key,
                                        final Object... substitutes) {
      // For example, key "name" is looked up as "com.eltator.eclipse.common.global.name".
      return getString(GLOBAL_TRANSLATION_PREFIX + key, substitutes);
   }

   /**
    * Get the current version of the Common plug-in.
    * 
    * @return The version of the plug-in.
    */
   public static String getVersion() {
      // The version is read once from the Bundle-Version manifest header and kept for the life of
      // the class. A null header value is read again on each call.
      if (version == null) {
         // Needs the plugin to be started, since the bundle is taken from the activator's plugin
         // instance.
         final Activator.Implementation plugin = Activator.getPlugin();
         version = (String) plugin.getBundle().getHeaders().get("Bundle-Version");
      }
      return version;
   }

   /**
    * Get the current version of the Eclipse plug-in.
    * 
    * @return The version of the plug-in.
    */
   public static Version getEclipseVersion() {
      // Cached after the first call, so the platform bundle is looked up only once.
      if (eclipseVersion == null) {
         eclipseVersion = Platform.getBundle("org.eclipse.platform").getVersion();
      }
      return eclipseVersion;
   }

   /**
    * 
    * @return <code>True</code> if Eclipse UI is running, <code>false</code>
    *         otherwise (standalone mode).
    */
   public static Boolean isEclipseRunning() {
      // Decided at the first call and never re-evaluated. A plugin that starts after that call
      // does not change the answer.
      if (uiRunning == null) {
         // A missing activator plugin counts as standalone mode.
         uiRunning = Activator.getPlugin() != null;
      }

      return uiRunning;
   }

   /**
    * 
    * @param p The project to check.
    * @return <code>True</code> if project has EltaTor Nature.
    */
   public static boolean hasEltatorNature(final IProject p) {
      // Only the current nature ID is passed, so a project that carries only
      // PROJECT_NATURE_VERSION_1 or the REST nature gives false here.
      return EltatorProjectNature.hasNature(p, CURRENT_PROJECT_NATURE);
   }

   /**
    * Sets dynamic help on the given controls. Note that SWT controls can be
    * hierarchical, so you can pass them all (e.g. a composite and all its
    * children), or you just leave one (e.g. only a composite below a frame) and
    * its children inherit the help.
    * 
    * @param contextID The context ID to look up the help contents.
    * @param controls The controls to add to this context ID. Must not be
    *           {@code null}, but there may be {@code null} in the array of
    *           controls.
    */
   public static final void setDynamicHelp(final String contextID,
                                           final Control... controls) {
      // A null or empty control array, or a missing context ID, is only logged as a warning;
      // nothing is thrown and no help is set.
      if ((controls == null) || (controls.length == 0)
            || (contextID == null)) {
         // With a null array, the message shows "null" for the controls.
         EltatorSettings.INSTANCE.getLogger().log(
               "No control or contextID for help given. ContextID: " //$NON-NLS-1$
                     + contextID + " Control: " + controls, LogLevel.WARNING,
               Eltator.class);
      } else {
         // Needs a running workbench, because PlatformUI.getWorkbench() fails when none has been
         // created.
         final IWorkbenchHelpSystem help = PlatformUI.getWorkbench()
               .getHelpSystem();
         if (help != null) {
            for (final Control control : controls) {
               // A null entry is skipped with a warning, and the remaining controls in the array
               // still receive the help.
               if (control != null) {
                  help.setHelp(control, contextID);
               } else {
                  EltatorSettings.INSTANCE.getLogger().log(
                        "Could not set dynamic help to null control for " //$NON-NLS-1$
                              + "contextID " + contextID,
                        LogLevel.WARNING, Eltator.class);
               }
            }
         } else {
            // No control gets help when the workbench has no help system.
            EltatorSettings.INSTANCE.getLogger().log(
                  "Eclipse help system could not be found.", LogLevel.ERROR,
                  Eltator.class);
         }
      }
   }
} // Eltator
