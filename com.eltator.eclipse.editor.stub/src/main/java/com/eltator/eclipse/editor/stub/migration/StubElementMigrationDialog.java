/*
 * Builds the text of a scrollable dialog that reports a computed migration: one formatted line per
 * migrationMap entry, then one per unused element that has no entry. prepareMessage is static
 * because it runs while the constructor's super call is built, and every text comes from plugin
 * translations keyed by this class's canonical name.
 */
package com.eltator.eclipse.editor.stub.migration;

import com.eltator.eclipse.common.util.ScrollableDialog;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.editor.stub.gui.StubEditorPlugin;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;

public class StubElementMigrationDialog extends ScrollableDialog {

    /**
     * Keys are the canonical class name, a dot, then a suffix such as title or message.body.
     */
    private static final String TRANSLATION_PREFIX = StubElementMigrationDialog.class.getCanonicalName() + '.';

    private static final String getClassString(String str) {
        return StubEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + str);
    }
    
    private static String prepareMessage(StubElementMigration stubElementMigration) {

        // Lists the migrated elements from the migration map, then the unused elements
        // that have no entry in the migration map.

        HashSet<PersistentData> unused = new HashSet<PersistentData>(stubElementMigration.getElementMigrationInfo().unusedElements);

        String str = null;
        String msgPattern = null;
        StringBuilder message = new StringBuilder(stubElementMigration.migrationMap.size() * 120);
        
        msgPattern = getClassString("message.migration");
        
        // Get migrated elements
        for(Map.Entry<PersistentData,String> entry : stubElementMigration.migrationMap.entrySet()) {
            // message.migration receives the old ID as {0} and the target ID as {1}; lines follow
            // the map's unspecified HashMap order, and each mapped element is dropped from the
            // copied unused set.
            message.append(MessageFormat.format(msgPattern, entry.getKey().getId(), entry.getValue()));
            unused.remove(entry.getKey());
        }
        
        str = message.toString();
        String migrated;
        // An empty section is replaced by the message.empty text so the body never shows a blank
        // slot.
        if(str.length() == 0) {
            migrated = getClassString("message.empty");
        } else {
            migrated = str;
        }
        // The builder is reused, so it is cleared before the unused section.
        message.setLength(0);
        
        // Unused elements (no match found)
        msgPattern = getClassString("message.unused");
        for(PersistentData pd : unused) {
            message.append(MessageFormat.format(msgPattern, pd.getId()));
        }
        
        str = message.toString();
        String proposedLocal;
        if(str.length() == 0) {
            proposedLocal = getClassString("message.empty");
        } else {
            proposedLocal = str;
        }


        // message.body takes the migrated section as {0} and the unmatched section as {1}.
        return MessageFormat.format(getClassString("message.body"), migrated, proposedLocal);
    }

    public StubElementMigrationDialog(Shell parentShell, StubElementMigration stubElementMigration) {
        super(parentShell,
              getClassString("title"),
              getClassString("messageShort"),
              prepareMessage(stubElementMigration),
              1);
    }
}
