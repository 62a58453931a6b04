package com.eltator.eclipse.editor.iface.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.MissingResourceUtil;
import com.eltator.eclipse.common.util.ToolTipHandler;
import com.eltator.eclipse.common.util.UtilityFunctions;
import com.eltator.eclipse.common.util.editing.CheckingPropertyEditingSupport;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.util.editing.TreePropertyEditingSupport;
import com.eltator.eclipse.core.model.xml.data.provider.DataEditPlugin;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceElementMigrationInfo;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeVisitorImpl;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureUtils;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.editor.iface.migration.InterfaceElementMigration;
import com.eltator.eclipse.editor.iface.migration.InterfaceElementMigrationDialog;
import com.eltator.eclipse.editor.iface.preferences.EltatorPreferencesPage;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.regex.Matcher;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.ViewerPane;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.DelegatingWrapperItemProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * Specialized {@link InterfaceEditor} which provides additional functionality
 * for working with {@link InterfaceUi}'s.
 */
public class EltatorInterfaceEditor extends InterfaceEditor
{
	private final static String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.iface.gui.EltatorInterfaceEditor.";
	
	private static String getClassString(final String key, Object... substitutes)
	{
		String translation = InterfaceEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		// MessageFormat is only applied when substitutes are given. A translation used without
		// them shows its quotes and braces as written.
		if (substitutes.length > 0)
		{
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	/**
	 * The overrides only widen the protected EditingSupport methods to public. This lets the
	 * usage-target editing support in createPageInterface delegate to an instance of this class.
	 */
	private static class ExposingEditingSupport extends CheckingPropertyEditingSupport
	{

		public ExposingEditingSupport(final ColumnViewer viewer,
				final IPropertySourceProvider propertySourceProvider, final Object propertyID)
		{
			super(viewer, propertySourceProvider, propertyID);
		}

		@Override
		public CellEditor getCellEditor(final Object element)
		{
			return super.getCellEditor(element);
		}

		@Override
		public boolean canEdit(final Object element)
		{
			return super.canEdit(element);
		}

		@Override
		public Object getValue(final Object element)
		{
			return super.getValue(element);
		}

		@Override
		public void setValue(final Object element, final Object value)
		{
			super.setValue(element, value);
		}

	}

	private static class InterfaceContentProvider extends AdapterFactoryContentProvider
	{

		public InterfaceContentProvider(final AdapterFactory adapterFactory)
		{
			super(adapterFactory);
		}

		@Override
		public boolean hasChildren(Object object)
		{
			// A wrapper counts as having children only if at least one of its elements is not a
			// Properties. This matches getChildren, which hides Properties.
			if (!(object instanceof DelegatingWrapperItemProvider))
			{
				return super.hasChildren(object);
			}
			else
			{
				DelegatingWrapperItemProvider wrapper = (DelegatingWrapperItemProvider) object;
				Iterator<?> iterator = wrapper.getElements(object).iterator();
				while (iterator.hasNext())
				{
					Object obj = iterator.next();
					if (obj instanceof Properties)
					{
						continue;
					}
					else
					{
						return true;
					}
				}
			}

			return false;
		}

		@Override
		public Object[] getChildren(Object object)
		{
			Object[] objects = super.getChildren(object);
			ArrayList<Object> list = new ArrayList<Object>(objects.length);
			for (Object obj : objects)
			{
				if (!(AdapterFactoryEditingDomain.unwrap(obj) instanceof Properties))
				{
					list.add(obj);
				}
			}

			// Returns the original array when nothing was filtered, which avoids a copy.
			if (list.size() != objects.length)
			{
				return list.toArray();
			}
			else
			{
				return objects;
			}
		}

		@Override
		public void notifyChanged(Notification notification)
		{
			// Property value changes are never forwarded as they are. When the grandparent of the
			// notifier is not an Argument, the change is dropped.
			if (notification.getFeature() == PropertiesPackage.eINSTANCE.getProperty_Value())
			{
				// A changed property value belongs to an argument; refresh the
				// corresponding Listructure in the tree instead.
				EObject eObj = ((EObject) notification.getNotifier()).eContainer().eContainer();

				// If for some reason eObj is not an argument we won't be able
				// to create a new ViewerNotification.
				if (eObj instanceof Argument)
				{
					Argument arg = (Argument) eObj;
					// Only the label of the Listructure is updated, not its children:
					// contentRefresh is false and labelUpdate is true. The alias and usage target
					// texts depend on these properties.
					Listructure li = getListructure(arg);

					// Notify all listeners that the Listructure should be
					// refreshed.
					super.notifyChanged(new ViewerNotification(notification, li, false, true));
				}
			}
			else
			{
				super.notifyChanged(notification);
			}
		}
	}

	private class InterfaceLabelProvider extends AdapterFactoryLabelProvider implements
			ITableColorProvider
	{

		private final ImageDescriptor redefineDescriptor = ExtendedImageRegistry.INSTANCE
				.getImageDescriptor(InterfaceEditorPlugin.INSTANCE
						.getImage("overlay/RedefinedOverlay.png"));

		private final ArrayList<Image> createdImages = new ArrayList<Image>();

		private final Map<Image, Image> splicedImages = new HashMap<Image, Image>();

		/**
		 * Containment features of number and string atomics. Only these fall back to the original
		 * argument's initial in column 2.
		 */
		private final HashSet<EReference> allowedReferences = new HashSet<EReference>(4);

		public InterfaceLabelProvider(final AdapterFactory adapterFactory)
		{
			super(adapterFactory);
			allowedReferences.add(ListructurePackage.Literals.CONTAINER_TYPE__NUMBER);
			allowedReferences.add(ListructurePackage.Literals.CONTAINER_TYPE__STRING);
			allowedReferences.add(ListructurePackage.Literals.LISTRUCTURE__NUMBER);
			allowedReferences.add(ListructurePackage.Literals.LISTRUCTURE__STRING);
		}
		
		/**
		 * Disposes only the images created by spliceRedefinedImage. Images from the adapter
		 * factory are left alone.
		 */
		@Override
		public void dispose()
		{
			super.dispose();
			for (Image img : createdImages)
			{
				if (!img.isDisposed())
				{
					img.dispose();
				}
			}
		}

		@Override
		public Color getForeground(final Object object, final int columnIndex)
		{
			if (columnIndex == 0)
			{
				Object obj = AdapterFactoryEditingDomain.unwrap(object);

				if (obj instanceof BaseType)
				{
					// If this is a filler item show it in the irrelevant color.
					if (PropertiesUtils.getBooleanProperty(((BaseType) obj).getProperties(), PropertiesUtils.PropertyEnum.FILLER, false))
					{
						return colorIrrelevant;
					}
				}
			}
			else if (columnIndex == 2)
			{
				// Check if the StringType has a set width and that the number of
				// bytes is not exceeded. If it is exceeded then show the column
				// text in the error color.
				Object obj = AdapterFactoryEditingDomain.unwrap(object);

				if (obj instanceof StringType)
				{
					StringType type = (StringType) obj;

					BigInteger length = type.getLength();
					
					if (length != null)
					{
						String text = getColumnText(object, columnIndex);
					
						if (text != null)
						{							
							Matcher hex = Eltator.HEX_NUMBER.matcher(text);

							if (hex.matches())
							{
								// Group 1 is counted at two characters per byte and compared with
								// the byte length. With a length of 3, six hex digits (3 bytes)
								// pass, while eight (4 bytes) are shown in the error color. An odd
								// count rounds down, so seven digits count as 3 bytes.
								if (hex.group(1).length() / 2 > length.intValue())
								{
									return colorError;
								}								
							}
							else if (text.length() > length.intValue())
							{
								return colorError;
							}
						}
					}
				}

				// Values without an own default are shown in the inherited color.
				String value = super.getColumnText(object, columnIndex);
				// This uses super.getColumnText, so only the item's own value counts here. A value
				// filled in from the original argument is still painted in colorDefault. The error
				// color above takes precedence.
				if (value == null || value.length() == 0)
				{
					return colorDefault;
				}
			}

			return null;
		}

		@Override
		public Color getBackground(final Object object, final int columnIndex)
		{
			return null;
		}

		@Override
		public String getColumnText(final Object object, final int columnIndex)
		{
			String defaultValue;

			if (columnIndex == 0)
			{
				if (object instanceof Listructure)
				{
					Listructure li = (Listructure) object;
					
					InterfaceUi ui = (InterfaceUi) li.eContainer();
					
					int index = ui.getArgumentsUi().indexOf(li);
					
					Argument arg = ui.getArguments().get(index);
					
					String alias = PropertiesUtils.getStringProperty(arg.getProperties(), PropertiesUtils.PropertyEnum.ALIAS);
					
					if (alias != null && !alias.isEmpty())
					{
						return DataEditPlugin.INSTANCE.getString("_UI_Listructure_type")
								+ " " + alias;
					}					
				}
				else
				{
					Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
					if (unwrapped instanceof BaseType)
					{
						BaseType baseType = (BaseType) unwrapped;

						if (PropertiesUtils.getBooleanProperty(baseType.getProperties(),
								PropertiesUtils.PropertyEnum.FILLER, false))
						{
							if (baseType.getAlias() == null)
							{
								return "FILLER";
							}
						}
					}
				}
			}
			else if (columnIndex == 1)
			{
				// isRestProject is always true, so Listructure rows always show their usage
				// target, or the translated "undefined" text when none is set.
				if (object instanceof Listructure && isRestProject())
				{
					Argument arg = getArgument((Listructure) object);
					String usageTarget = PropertiesUtils.getStringProperty(arg.getProperties(),
							PropertiesUtils.PropertyEnum.USAGE_TARGET);
					return usageTarget == null ? getClassString("undefined") : usageTarget;
				}
			}
			else if (columnIndex == 2)
			{
				if (object instanceof DelegatingWrapperItemProvider)
				{
					defaultValue = super.getColumnText(object, columnIndex);
					if (defaultValue == null)
					{
						BaseType bt = (BaseType) ((DelegatingWrapperItemProvider) object).getEditableValue(object);
						// Only number and string atomics fall back. For those without an own
						// initial, the initial of the base type with the same id in the original
						// argument's Listructure is shown, through argumentMap.
						if (allowedReferences.contains(bt.eContainmentFeature()))
						{
							Listructure li = getListructure(bt);
							Map<String, BaseType> liMap = argumentMap.get(li);
							BaseType liBT = liMap.get(bt.getId());
							return liBT.getInitial();
						}
					}

					return defaultValue;
				}
			}

			return super.getColumnText(object, columnIndex);
		}

		private Listructure getListructure(EObject object)
		{
			EObject obj = object;
			while (obj != null)
			{
				if (obj instanceof Listructure)
				{
					return (Listructure) obj;
				}

				obj = obj.eContainer();
			}
			
			return null;
		}
		
		/**
		 * This method will add an overlay to the image of a base type which
		 * redefines or is redefined.
		 */
		@Override
		public Image getColumnImage(Object object, int columnIndex)
		{
			Image image = super.getColumnImage(object, columnIndex);

			if (columnIndex == 0 && image != null)
			{
				Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);

				if (unwrapped instanceof BaseType)
				{
					Properties props = ((BaseType) unwrapped).getProperties();

					if (PropertiesUtils.hasProperty(props, PropertiesUtils.PropertyEnum.REDEFINES)
							|| PropertiesUtils.getBooleanProperty(props,
									PropertiesUtils.PropertyEnum.REDEFINED, false))
					{
						// This base type redefines or is redefined. Thus we
						// append a redefine overlay to this image.
						image = spliceRedefinedImage(image);
					}
				}
			}

			return image;
		}

		/**
		 * Will make a copy of the given image and paint the redefine overlay on
		 * top at the bottom right hand corner.
		 * 
		 * @param image
		 * @return a copy with the overlay applied
		 */
		private Image spliceRedefinedImage(Image image)
		{
			// One spliced copy is cached per source image, so repeated label requests do not
			// create new images.
			Image cached = splicedImages.get(image);
			if (cached != null && !cached.isDisposed())
			{
				return cached;
			}

			Image spliceImg = redefineDescriptor.createImage(getSite().getShell().getDisplay());

			if (spliceImg != null)
			{
				Image img = new Image(image.getDevice(), image.getImageData());
				GC gc = new GC(img);
				// The overlay goes in the bottom right corner. A 16x16 image with an 8x8 overlay
				// gets it at 8, 8.
				gc.drawImage(spliceImg, image.getBounds().width - spliceImg.getBounds().width,
						image.getBounds().height - spliceImg.getBounds().height);
				gc.dispose();
				// The overlay image is temporary. Only the spliced copy is kept, and it is
				// disposed with the provider.
				spliceImg.dispose();

				createdImages.add(img);
				splicedImages.put(image, img);

				return img;
			}
			else
			{
				System.err.println("Could not splice redefine image onto base type image.");
			}

			// Without an overlay, the unmodified image is returned.
			return image;
		}
	}

	/**
	 * Looks up the {@link Argument} at the same index as the given
	 * {@link Listructure} in its containing {@link InterfaceUi}.
	 * 
	 * @param li
	 * @return the corresponding {@link Argument}
	 */
	private static final Argument getArgument(final Listructure li)
	{
		// The InterfaceUi keeps its Listructures in the same order as its arguments, so the
		// position of li selects its Argument. A Listructure that is not in the list gives index
		// -1, and get then throws.
		InterfaceUi ui = (InterfaceUi) li.eContainer();
		int index = ui.getArgumentsUi().indexOf(li);
		Argument arg = ui.getArguments().get(index);
		return arg;
	}

	private static final Listructure getListructure(final Argument arg)
	{
		Interface iface = ((Interface) arg.eContainer());
		int index = iface.getArguments().indexOf(arg);
		// The InterfaceUi is expected at index 1 of the resource contents, after the DocumentRoot
		// at index 0, and createModel appends it there. Argument i of the Interface and
		// Listructure i of the InterfaceUi describe the same argument, so the index found in one
		// list selects the entry in the other.
		InterfaceUi ifaceUi = (InterfaceUi) arg.eResource().getContents().get(1);
		Listructure li = ifaceUi.getArgumentsUi().get(index);
		return li;
	}

	/**
	 * Map which maps the {@link Listructure} to a {@link Map} which contains the
	 * {@link BaseType}'s keyed by their id.
	 */
	private final Map<Listructure, Map<String, BaseType>> argumentMap = new HashMap<Listructure, Map<String, BaseType>>();

	protected Map<ColumnViewer, IToolBarManager> toolbars = new HashMap<ColumnViewer, IToolBarManager>(5);

	/**
	 * Set while one of the two viewers pushes its selection into the other, so the resulting event
	 * is not echoed back.
	 */
	private boolean selectionRecursionPreventer = false;

	private boolean readOnly;

	/**
	 * Tree viewer used to edit the arguments of the interface.
	 */
	protected TreeViewer editParametersTreeViewer;

	private int interfacePageIndex = -1;

	private int infoPageIndex = -1;

	private final Color colorForeground;
	private final Color colorError;
	private final Color colorDefault;
	private final Color colorIrrelevant;
	private final Font fontForeground;

	public EltatorInterfaceEditor()
	{
		colorForeground = EltatorSettings.INSTANCE
				.getColor("com.eltator.eclipse.common.colorForeground");
		colorError = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorConflicting");
		colorDefault = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorInherited");
		colorIrrelevant = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorIrrelevant");
		fontForeground = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");		
	}

	/**
	 * Determines the file's read only state and caches it. The activate
	 * method checks the state again.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput editorInput)
	{
		super.init(site, editorInput);

		// Get the IFile from the IEditorInput. In some cases the file can not
		// be located (it has been removed). If no file can be located then it
		// is not read only.
		IFile file = (IFile) editorInput.getAdapter(IFile.class);
		readOnly = file != null && file.isReadOnly();	

		// A license problem does not stop the editor from opening. It is only shown on the status
		// line.
		IStatus licenseErrorMessage = License.getInstance().getLicenseStatus();
		if (!licenseErrorMessage.isOK())
		{
			getActionBarContributor().getActionBars().getStatusLineManager()
					.setErrorMessage(licenseErrorMessage.getMessage());
		}
	}

	/**
	 * Creates the model and adds an {@link InterfaceUi} holding UI copies of
	 * the argument structures, which the tree viewer edits.
	 */
	@Override
	public void createModel()
	{
		super.createModel();
		
		Resource resource = editingDomain.getResourceSet().getResources().get(0);
		DocumentRoot root = (DocumentRoot) resource.getContents().get(0);

		// Runs before the UI copies are built. updateManager may rewrite the interface id, and
		// checkMissingResources may remove arguments or throw. A throw ends model creation before
		// the InterfaceUi is added.
		updateManager(resource);
		
		checkMissingResources(root.getInterface());
		
		boolean doMigration = true;		
		
		InterfaceUi uiInterface = InterfaceUiFactory.eINSTANCE.createInterfaceUi();
		uiInterface.setInterface(root.getInterface());

		for (Argument argument : root.getInterface().getArguments())
		{
			InterfaceElementMigrationInfo migrationInfo = new InterfaceElementMigrationInfo(
					argument);			
			Listructure liStructureCopy = InterfaceUtils.createListructureUi(argument,
					migrationInfo);
			
			// Stop migrating once a migration was deferred or aborted.
			if (doMigration && !migrationInfo.isEmpty())
			{
				// A false result stops migration for all later arguments in this pass. False comes
				// from a read-only editor, whose delayed handleActivate runs createModel, and with
				// it migration, again.
				doMigration = handleMigration(migrationInfo, argument.getListructure().getName(), resource);	
			}

			uiInterface.getArgumentsUi().add(liStructureCopy);

			// The base type map is taken from the argument's own Listructure, not from the UI
			// copy. Column 2 falls back to it for values the copy does not hold.
			Map<String, BaseType> baseTypeMap = ListructureUtils.createBaseTypeMap(argument
					.getListructure());
			argumentMap.put(liStructureCopy, baseTypeMap);
		}

		// Appended last, so it sits at index 1 of the resource contents. getListructure, doSave,
		// handleChangedResources and createPageInterface look for it there.
		resource.getContents().add(uiInterface);
	}
	
	private boolean handleMigration(final InterfaceElementMigrationInfo info, final String listructureName, final Resource resource)
	{
		// In a read-only editor nothing is migrated now. If write access is refused, the migration
		// is abandoned. Otherwise the editor is reactivated after 200 ms, so the model is built
		// again from a writable file.
		if (isReadOnly())
		{
			//Inform user.
			MessageDialog.openInformation(getSite().getShell(), getClassString("migrationInfoTitle"), getClassString("migrationInfoMessage"));
			EltatorSettings.INSTANCE.getLogger().log(
					"Migration detected. Found editor in read only state.", LogLevel.DEBUG, this);
			
			//Check if we can get read-write access.
			IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
			IStatus status = EditingUtility.checkEditing(file, getSite().getShell());
			if (status.getSeverity() == IStatus.CANCEL || status.getSeverity() == IStatus.ERROR)
			{
				EltatorSettings.INSTANCE.getLogger().log(
						"Migration aborted. Status: " + status, LogLevel.DEBUG, this);
				return false;
			}
			
			//Add a timer which reloads the editor once it has gotten read-write access.
			getSite().getShell().getDisplay().timerExec(200, new Runnable()
			{				
				@Override
				public void run()
				{
					//Reloading the resource expects it in the changedResources list.
					//Add the resource if it doesn't happen to be in the list.
					if (!changedResources.contains(resource))
					{
						changedResources.add(resource);
					}
					
					EltatorSettings.INSTANCE.getLogger().log(
							"Running delayed handleActivate because of migration.", LogLevel.DEBUG,
							this);					
					
					handleActivate();
				}
			});
			
			//Will try to migrate when access/activation handling is finished.
			return false;			
		}
		
		EltatorSettings.INSTANCE.getLogger().log(
				"Doing migration for " + listructureName + ". Migration info: " + info,
				LogLevel.DEBUG, this);
		
		InterfaceElementMigration migration = new InterfaceElementMigration(info);
		migration.compute();

		// The dialog is only shown when the computed map has entries, but applyMap runs in both
		// cases.
		if (!migration.migrationMap.isEmpty())
		{
			InterfaceElementMigrationDialog dialog = new InterfaceElementMigrationDialog(getSite()
					.getShell(), listructureName, migration);
			dialog.open();
		}

		migration.applyMap(getEditingDomain());
		
		return true;
	}

	/**
	 * This will compare the state of the readOnly field and the file that is
	 * accessed to determine whether the state has changed since the last
	 * activation, then delegates to the super class.
	 */
	@Override
	protected void handleActivate()
	{
		boolean oldReadOnly = readOnly;
		IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
		// readOnly is refreshed before super.handleActivate, which may reload the model.
		// updateManager and handleMigration read isReadOnly during that reload.
		readOnly = file != null && file.isReadOnly();

		if (oldReadOnly != readOnly)
		{
			EltatorSettings.INSTANCE.getLogger().log(
					"Read only status changed to: " + readOnly, LogLevel.DEBUG, this);
		}

		super.handleActivate();
	}

	@Override
	protected void handleChangedResources()
	{		
		super.handleChangedResources();
		
		if (!changedResources.isEmpty())
		{
			//Remember the expanded elements by using an element comparer which
			//compares type and id instead of identity, since the objects get replaced.
			//Listructures are additionally compared by their index.
			
			//Create a new model, it was changed.
			createModel();
			
			//Get the new model.
			Resource resource = editingDomain.getResourceSet().getResources().get(0);
			InterfaceUi iface = (InterfaceUi) resource.getContents().get(1);

			//Get the old model.
			InterfaceUi oldIface = (InterfaceUi) editParametersTreeViewer.getInput();
			
			//Store the index of each Listructure of the new and the old model.
			final Map<Listructure, Integer> listructureIndexMap = new HashMap<Listructure, Integer>();
			
			// The new and the old Listructures go into one map. EObjects compare by identity, so
			// entries do not collide. The first Listructure of each model gets 0, the second 1,
			// and so on.
			int index = 0;
			
			for (Listructure listructure : iface.getArgumentsUi())
			{
				listructureIndexMap.put(listructure, Integer.valueOf(index++));
			}
			
			index = 0;
			
			for (Listructure listructure : oldIface.getArgumentsUi())
			{
				listructureIndexMap.put(listructure, Integer.valueOf(index++));
			}			
			
			//Create an id hash code for each Listructure or BaseType.
			//For any other object call hashCode().			
			final IElementComparer expandedComparer = new IElementComparer()
			{				
				@Override
				public int hashCode(Object element)
				{
					Object unwrapped = AdapterFactoryEditingDomain.unwrap(element);
					
					if (unwrapped instanceof BaseType)
					{
						BaseType bt = (BaseType) unwrapped;
						
						return bt.computeId().hashCode();
					}
					else
					{
						if (unwrapped instanceof Listructure)
						{
							//Only unique within the same resource.
							return ((Listructure) unwrapped).getId().hashCode();
						}
						return element.hashCode();
					}					
				}
				
				@Override
				public boolean equals(Object a, Object b)
				{
					Object ea = AdapterFactoryEditingDomain.unwrap(a);
					Object eb = AdapterFactoryEditingDomain.unwrap(b);

					//Only compare objects of the same type.
					if (ea.getClass() != eb.getClass())
					{
						return false;
					}
					
					if (ea instanceof BaseType)
					{
						BaseType bta = (BaseType) ea;
						BaseType btb = (BaseType) eb;
						
						// Two base types match only when their ids match and, recursively, their
						// containers match, up to the Listructure, which must sit at the same
						// argument index.
						if (!bta.getId().equals(btb.getId()))
						{
							return false;
						}
						
						//The containers must match as well.
						return equals(bta.eContainer(), btb.eContainer());
					}
					else if (ea instanceof Listructure)
					{
						Listructure la = (Listructure) ea;
						Listructure lb = (Listructure) eb;
						
						// Ids are only unique within one resource, so the argument position is
						// compared first.
						if (!listructureIndexMap.get(la).equals(listructureIndexMap.get(lb)))
						{
							return false;
						}
						
						return la.getId().equals(lb.getId());
					}
					
					return a.equals(b);
				}
			};			
			
			TreePath[] expandedTreePaths = editParametersTreeViewer.getExpandedTreePaths();
			IElementComparer oldComparer = editParametersTreeViewer.getComparer();
			// The custom comparer is active only while the new input, the expanded paths and the
			// selection are applied. The previous comparer is restored afterwards.
			editParametersTreeViewer.setComparer(expandedComparer);
			editParametersTreeViewer.setInput(iface);
			editParametersTreeViewer.setExpandedTreePaths(expandedTreePaths);
			
			// Reapplies the old selection while the comparer is installed, so it resolves to the
			// matching objects of the new model.
			editParametersTreeViewer.setSelection(editParametersTreeViewer.getSelection(), true);
			editParametersTreeViewer.setComparer(oldComparer);
			
			//Refresh the information page for the new model.
			if (infoPageIndex != -1)
			{
				AdditionalInterfaceInformation info = (AdditionalInterfaceInformation) getControl(infoPageIndex);
				info.refresh();
			}			
			
			// Running pageChange again reattaches the outline to the new input.
			pageChange(getActivePage());
		}
	}
	
	/**
	 * Returns true when the editor is writable. For a read-only file the user is asked for write
	 * access, and the current edit is refused either way. When access was granted, handleActivate
	 * refreshes readOnly so the next edit attempt passes. A null status lets the edit go ahead.
	 */
	protected boolean checkEditing()
	{
		if (isReadOnly())
		{
			IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
			IStatus status = EditingUtility.checkEditing(file, getSite().getShell());

			// If we couldn't verify write access this allow the user to try
			// again or abort.
			if (status != null)
			{
				if (status.getSeverity() != IStatus.CANCEL && status.getSeverity() != IStatus.ERROR)
				{
					// Update the read only state.
					handleActivate();
				}
				return false;
			}
		}

		return true;
	}

	/**
	 * Locates the {@link ToolBarManager} which corresponds to the given
	 * {@link ColumnViewer}.
	 * 
	 * @param viewer
	 * @return a {@link ToolBarManager}
	 */
	protected IToolBarManager getToolBarManager(ColumnViewer viewer)
	{
		// Cached per viewer. Returns null unless the viewer's control sits in a ViewForm with a
		// ToolBar at the top right, as a ViewerPane provides.
		IToolBarManager toolBarManager = toolbars.get(viewer);

		if (toolBarManager == null)
		{
			Composite parent = viewer.getControl().getParent();
			if (parent instanceof ViewForm)
			{
				Control bar = ((ViewForm) parent).getTopRight();
				if (bar instanceof ToolBar)
				{
					toolBarManager = new ToolBarManager((ToolBar) bar);
					toolbars.put(viewer, toolBarManager);
				}
			}
		}

		return toolBarManager;
	}

	/**
	 * Create all pages of the editor.
	 * 
	 * @see InterfaceEditor#createPages
	 */
	@Override
	public void createPages()
	{
		// createModel runs before the pages, which read the InterfaceUi it adds.
		createModel();

		// Only creates the other pages if there is something that can be edited.
		if (!getEditingDomain().getResourceSet().getResources().isEmpty())
		{
			createPageInterface();
			createPageInformation();

			// Page 0 is activated asynchronously, after createPages has returned.
			getSite().getShell().getDisplay().asyncExec(new Runnable()
			{
				@Override
				public void run()
				{
					setActivePage(0);
				}
			});
		}

		getContainer().addControlListener(new ControlAdapter()
		{
			boolean guard = false;

			@Override
			public void controlResized(ControlEvent event)
			{
				// The guard keeps a resize triggered while hideTabs runs from calling it again.
				if (!guard)
				{
					guard = true;
					hideTabs();
					guard = false;
				}
			}
		});

		getSite().getShell().getDisplay().asyncExec(new Runnable()
		{
			@Override
			public void run()
			{
				updateProblemIndication();
			}
		});

		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", getContainer());
	}
	
	/**
	 * Throws, and so aborts model creation, unless the user agrees to drop the missing resources.
	 * Yes removes every argument whose Listructure is missing, in a compound command that cannot
	 * be undone, along with the matching entries in resourceToDiagnosticMap. If no such argument
	 * exists, the command cannot execute and a RuntimeException is thrown. No throws a
	 * MissingResourceException.
	 */
	private void checkMissingResources(final Interface iface)
	{
		EltatorSettings.INSTANCE.getLogger().log("Checking for missing resources in interface: " + iface.getId(), 
				LogLevel.DEBUG, EltatorInterfaceEditor.class);
		//All resources within an interface definition must be present.
		Map<EObject, EltatorTypeEnum> missingResources = MissingResourceUtil.checkMissingResourcesForInterface(iface);		

		if (!missingResources.isEmpty())
		{
			final String missingResourcesString = MissingResourceUtil.buildMissingResourcesString(missingResources, "\n");
			
			MessageDialog dialog = new MessageDialog(getSite()
					.getShell(), 
					getClassString("missingresourcetitle"), 
					null, MessageFormat.format(getClassString("missingresourcemessage"), missingResourcesString), MessageDialog.ERROR, new String[] { 
							Eltator.getGlobalString("yes"),
							Eltator.getGlobalString("no") }, 0);
			dialog.setBlockOnOpen(true);
			
			// Button 0 is yes, which is also the default button.
			if (dialog.open() == 0)
			{
				EltatorSettings.INSTANCE.getLogger().log("User chose to remove missing resources.", LogLevel.DEBUG, this);
				//The user says yes, remove missing resources.
				
				//Remove the missing resources from the diagnostic map.
				Iterator<Resource> iter = resourceToDiagnosticMap.keySet().iterator();		
				while (iter.hasNext())
				{					
					URI uri = iter.next().getURI();
										
					for (EObject impl : missingResources.keySet())
					{
						URI compare = ((BasicEObjectImpl) impl).eProxyURI();
						// Diagnostics are matched to missing proxies by device path, ignoring
						// case. One match is enough to drop a resource's entry.
						if (uri.devicePath().equalsIgnoreCase(compare.devicePath()))
						{
							iter.remove();
							break;
						}
					}
				}			
				
				CompoundCommand cc = new CompoundCommand()
				{
					@Override
					public boolean canUndo()
					{
						return false;
					}
				};
				
				for (Argument arg : iface.getArguments())
				{
					if (missingResources.containsKey(arg.getListructure()))
					{
						RemoveCommand cmd = new RemoveCommand(getEditingDomain(), iface, InterfacePackage.Literals.INTERFACE__ARGUMENTS, arg);
				        cc.append(cmd);
					}
				}
				
				if (cc.canExecute())
				{
			        editingDomain.getCommandStack().execute(cc);
			        updateProblemIndication();
					//Hide the page if no more missing resources exist.
			        if (resourceToDiagnosticMap.isEmpty() && getPageCount() > infoPageIndex + 1)
					{
						removePage(getPageCount() - 1);
					}
				}
				else
				{
					String msg = MessageFormat.format(getClassString("error.commandmissingresource"), missingResourcesString.toString());
					RuntimeException e = new RuntimeException(msg);
					EltatorSettings.INSTANCE.getLogger().log(e, this);
					throw e;
				}
			}
			else
			{
				EltatorSettings.INSTANCE.getLogger().log("User chose to not remove missing resources.", LogLevel.DEBUG, this);
				
				String msg = getClassString("error.missingresource", missingResourcesString.toString());
				
				MissingResourceException e = new MissingResourceException(msg, null, null);
				EltatorSettings.INSTANCE.getLogger().log(e, this);
				
				// The error dialog is shown only when the platform major version is 4. The
				// exception is thrown in every case.
				if (Eltator.getEclipseVersion().getMajor() == 4)
				{
					MessageDialog.openError(
							getSite().getShell(), 
							Eltator.getGlobalString("error"), 
							msg);
				}
				throw e;
			}
		}
		else
		{
			EltatorSettings.INSTANCE.getLogger().log("All resources are present.", LogLevel.DEBUG, EltatorInterfaceEditor.class);
		}
	}

	/**
	 * Create a view of the Interface and allow the user to edit the arguments
	 * and containers.
	 */
	protected void createPageInterface()
	{
		// Create a page for parameter editing.
		ViewerPane viewerPane = new ViewerPane(getSite().getPage(), this)
		{
			@Override
			public Viewer createViewer(Composite composite)
			{
				return new TreeViewer(composite, SWT.FULL_SELECTION);
			}

			@Override
			public void requestActivation()
			{
				super.requestActivation();
				setCurrentViewerPane(this);
			}
		};

		viewerPane.createControl(getContainer());
		
		final IPreferenceStore prefStore = InterfaceEditorPlugin.getPreferenceStore();		

		editParametersTreeViewer = (TreeViewer) viewerPane.getViewer();
		// Three levels are expanded on first display, and again by expandToLevel after setInput
		// below.
		editParametersTreeViewer.setAutoExpandLevel(3);
		editParametersTreeViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			@Override
			public void selectionChanged(SelectionChangedEvent event)
			{
				// The flag keeps the outline's listener from sending the change back to this tree.
				// Equal selections are not pushed at all.
				if (!selectionRecursionPreventer && contentOutlineViewer != null)
				{
					if (!contentOutlineViewer.getSelection().equals(event.getSelection()))
					{
						selectionRecursionPreventer = true;
						contentOutlineViewer.setSelection(event.getSelection(), true);
						selectionRecursionPreventer = false;
					}
				}
			}
		});

		Tree tree = editParametersTreeViewer.getTree();
		tree.setLayoutData(new FillLayout());
		tree.setFont(fontForeground);
		tree.setForeground(colorForeground);
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		// Establish columns for the tree and assign preferred widths for each
		// column. Then attach a listener which stores the width in the
		// preferences when the column is resized.
		TreeViewerColumn treeColumn = new TreeViewerColumn(editParametersTreeViewer, SWT.NONE);
		treeColumn.getColumn().setText(getClassString("column.structure"));
		treeColumn.getColumn().setResizable(true);
		// Each column reads its width from the preference slot with its own index and writes it
		// back there: 0 is structure, 1 usage and 2 default value.
		treeColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0]));
		
		treeColumn.getColumn().addListener(SWT.Resize, new Listener()
		{			
			@Override
			public void handleEvent(Event event)
			{
				prefStore.setValue(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0], treeColumn.getColumn().getWidth());				
			}
		});		
		
		EditingSupport usageEditingSupport = new ExposingEditingSupport(
				editParametersTreeViewer, new AdapterFactoryContentProvider(adapterFactory),
				ListructurePackage.Literals.BASE_TYPE__USAGE.getName())
		{
			@Override
			public boolean canEdit(Object object)
			{
				if (!super.canEdit(object))
				{
					return false;
				}

				return EltatorInterfaceEditor.this.checkEditing();
			}
		};
		
		if (isRestProject())
		{
			//Use the exposing editing support to use the default CellEditor if necessary.
			final ExposingEditingSupport defaultEditingSupport = (ExposingEditingSupport) usageEditingSupport;
			
			//Editing support which handles the usage target of Listructures.
			EditingSupport editingSupport = new EditingSupport(editParametersTreeViewer)
			{							
				private boolean isUpdateNeeded(Object object, Object value)
				{
					Object currentValue = getValue(object);
					
					// Null against null needs no update, while null against a value does.
					if (currentValue == null)
					{
						if (currentValue != value)
						{
							return true;
						}
						return false;
					}
					
					return !currentValue.equals(value);
				}
				
				@Override
				protected void setValue(final Object element, Object value)
				{
					// Listructure rows edit the USAGE_TARGET property of their Argument through a
					// command. All other rows go to the default usage editing.
					if (element instanceof Listructure)
					{
						if (isUpdateNeeded(element, value))
						{
							//Get the property and change the value.
							Listructure li = (Listructure) element;
							Argument arg = getArgument(li);
							CompoundCommand cc = createPropCommand(arg, PropertiesUtils.PropertyEnum.USAGE_TARGET, value);
							getEditingDomain().getCommandStack().execute(cc);
						}
					}
					else
					{
						//For all other elements than the Listructure delegate to the default.
						defaultEditingSupport.setValue(element, value);
					}
					
				}
				
				@Override
				protected Object getValue(Object element)
				{
					//This is used in setValue and must always return the current value.
					Object value;
					if (element instanceof Listructure)
					{
						Listructure li = (Listructure) element;
						Argument arg = getArgument(li);
						value = PropertiesUtils.getStringProperty(arg.getProperties(), 
								PropertiesUtils.PropertyEnum.USAGE_TARGET);
					}
					else
					{
						value = defaultEditingSupport.getValue(element);
					}

					return value;
				}
				
				@Override
				protected CellEditor getCellEditor(Object element)
				{
					//Create a simple dropdown and fill it with the usage targets.
					if (element instanceof Listructure)
					{
						ComboBoxViewerCellEditor editor = new ComboBoxViewerCellEditor((Composite)getViewer().getControl(), SWT.DROP_DOWN | SWT.READ_ONLY);
						editor.setContentProvider(ArrayContentProvider.getInstance());
						editor.setInput(new String[] {
								"TARGET", 
								"INPUT", 
								"RESPONSE", 
								"OUTPUT" });
						return editor;
					}

					return defaultEditingSupport.getCellEditor(element);
				}
				
				@Override
				protected boolean canEdit(Object element)
				{
					// Listructure rows only need write access.
					if (element instanceof Listructure)
					{
						return checkEditing();
					}
					return defaultEditingSupport.canEdit(element);
				}
			};
			
			usageEditingSupport = editingSupport;			
		}
		
		TreeViewerColumn usageColumn = new TreeViewerColumn(editParametersTreeViewer, SWT.NONE);
		usageColumn.getColumn().setText(getClassString("column.usage"));
		usageColumn.getColumn().setResizable(true);
		usageColumn.getColumn()
				.setWidth(prefStore.getInt(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1]));
		usageColumn.setEditingSupport(usageEditingSupport);		
		
		usageColumn.getColumn().addListener(SWT.Resize, new Listener()
		{			
			@Override
			public void handleEvent(Event event)
			{
				prefStore.setValue(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1], usageColumn.getColumn().getWidth());				
			}
		});

		TreeViewerColumn valueInputColumn = new TreeViewerColumn(editParametersTreeViewer, SWT.NONE);
		valueInputColumn.getColumn().setText(getClassString("column.defaultvalue"));
		valueInputColumn.getColumn().setResizable(true);
		valueInputColumn.getColumn()
				.setWidth(prefStore.getInt(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[2]));
		
		valueInputColumn.getColumn().addListener(SWT.Resize, new Listener()
		{			
			@Override
			public void handleEvent(Event event)
			{
				prefStore.setValue(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[2], valueInputColumn.getColumn().getWidth());				
			}
		});
		

		// The column order is structure, usage, default value. The label provider, the tooltips
		// and the editors below use indices 0 and 2.
		editParametersTreeViewer.setColumnProperties(new String[] { "ColumnStructure",
				"ColumnUsage", "ColumnInput" });
		editParametersTreeViewer.setContentProvider(new InterfaceContentProvider(adapterFactory));
		editParametersTreeViewer.setLabelProvider(new InterfaceLabelProvider(adapterFactory));

		Resource resource = (Resource) editingDomain.getResourceSet().getResources().get(0);

		// The InterfaceUi at index 1, not the DocumentRoot, is the tree input.
		InterfaceUi uiInterface = (InterfaceUi) resource.getContents().get(1);
		// This also sets images and texts.
		editParametersTreeViewer.setInput(uiInterface);
		editParametersTreeViewer.expandToLevel(3);

		// Install editors on each cell.
		TreePropertyEditingSupport treeEditor = new TreePropertyEditingSupport(
				editParametersTreeViewer, adapterFactory,
				ListructurePackage.Literals.BASE_TYPE__ALIAS.getName())
		{
			/**
			 * Make sure that whether an argument or base type is being inspected
			 * that if modification are attempted that read-only signal that
			 * modifications will not be allowed.
			 */
			@Override
			protected boolean canEdit(Object object)
			{
				if (!super.canEdit(object))
				{
					return false;
				}

				return EltatorInterfaceEditor.this.checkEditing();
			}

			@Override
			protected String displayItemText(Object object)
			{
				// Listructure rows show the ALIAS property of their Argument, or the Listructure
				// name when there is none. Other rows show their alias, or else their name.
				if (object instanceof Listructure)
				{
					Listructure li = (Listructure) object;

					Argument arg = getArgument(li);
					String alias = PropertiesUtils.getStringProperty(arg.getProperties(),
							PropertiesUtils.PropertyEnum.ALIAS);
					if (alias != null && !alias.isEmpty())
					{
						return alias;
					}
					else
					{
						return li.getName();
					}
				}

				String alias = super.displayItemText(object);
				if (alias != null && !alias.isEmpty())
				{
					return alias;
				}
				else
				{
					EObject eobject = (EObject) AdapterFactoryEditingDomain.unwrap(object);
					Object name = eobject.eGet(ListructurePackage.Literals.BASE_TYPE__NAME);
					return name.toString();
				}
			}

			@Override
			protected void updateItemText(Object object, String orgText)
			{
				// Input is trimmed. For Listructures an empty alias is stored as null in the
				// Argument's ALIAS property. For base types an empty alias, or one equal to the
				// name, is stored as an empty string, so the name shows again.
				String text = orgText.trim();

				if (!isUpdatedNeeded(object, text))
				{
					return;
				}

				EObject obj = (EObject) AdapterFactoryEditingDomain.unwrap(object);
				if (obj instanceof Listructure)
				{
					Listructure li = (Listructure) obj;
					Argument arg = getArgument(li);
					CompoundCommand cc = createPropCommand(arg, PropertiesUtils.PropertyEnum.ALIAS, text
							.isEmpty() ? null : text);
					EltatorInterfaceEditor.this.getEditingDomain().getCommandStack().execute(cc);
				}
				else
				{
					if (text.isEmpty())
					{
						super.updateItemText(object, "");
						return;
					}

					Object name = obj.eGet(ListructurePackage.Literals.BASE_TYPE__NAME);
					if (name != null && text.equals(name.toString()))
					{
						super.updateItemText(object, "");
						return;
					}

					super.updateItemText(object, text);
				}
			}

		};

		TreePropertyEditingSupport valueEditor = new TreePropertyEditingSupport(
				editParametersTreeViewer, adapterFactory,
				ListructurePackage.Literals.BASE_TYPE__INITIAL.getName())
		{
			/**
			 * Right trims the text if possible and will not allow an all empty
			 * string. To preserve the length a single space is kept in that case.
			 * 
			 * @param text
			 * @return the formatted text
			 */
			private String formatText(final String text)
			{
				String retString = UtilityFunctions.rightTrim(text);
				// "abc  " becomes "abc". An all-blank input such as "   " becomes a single space,
				// so the value is not lost.
				if (retString.length() == 0 && text.length() > 0)
				{
					retString = " ";
				}
				return retString;
			}

			@Override
			protected String displayItemText(Object object)
			{
				// First try to get the default display text.
				String text = super.displayItemText(object);

				// If none comes back then use the one provided by the
				// label provider.
				if (text == null || text.length() == 0)
				{
					// Falls back to the label provider, which fills in the original argument's
					// initial for atomics without an own value.
					AdapterFactoryLabelProvider labelProvider = (AdapterFactoryLabelProvider) valueInputColumn
							.getViewer().getLabelProvider();
					text = labelProvider.getColumnText(object, getColumn());
				}

				return text;
			}

			/**
			 * Updates the initial value of the given item. Values of a
			 * {@link StructType} are distributed to its children, values of
			 * number types must parse as a number.
			 * 
			 * @param object
			 * @param text
			 */
			@Override
			protected void updateItemText(Object object, String text)
			{
				// Struct values are split onto their atomic children and return here. They
				// therefore skip the unchanged check, the label comparison and the number check
				// below.
				if (handleStruct(object, text))
				{
					return;
				}

				if (!isUpdatedNeeded(object, text))
				{
					return;
				}

				// Empty input is passed on as null rather than as an empty string.
				if (text == null || text.length() == 0)
				{
					super.updateItemText(object, null);
				}
				else
				{
					text = formatText(text);

					AdapterFactoryLabelProvider labelProvider = (AdapterFactoryLabelProvider) valueInputColumn
							.getViewer().getLabelProvider();
					// Text equal to what the label provider already shows is not stored. That
					// shown text may be the initial of the original argument, so an unchanged
					// inherited value does not become an own value.
					if (text.equals(labelProvider.getColumnText(object, getColumn())))
					{
						return;
					}

					final EObject unwrap = (EObject) AdapterFactoryEditingDomain.unwrap(object);

					// Reject values of number types which do not parse as a
					// number.
					final EReference ref = unwrap.eContainmentFeature();
					// Only number types are parsed. "12.5" or "-3" is accepted, while "1,5" or
					// "abc" is dropped without a message. The parsed number is discarded and the
					// trimmed text is stored.
					if (ref == ListructurePackage.Literals.CONTAINER_TYPE__NUMBER
							|| ref == ListructurePackage.Literals.LISTRUCTURE__NUMBER)
					{
						try
						{
							new BigDecimal(text);
						}
						catch (NumberFormatException e)
						{
							return;
						}
					}

					EltatorSettings.INSTANCE.getLogger().log(
							"Updating item. Dirty: " + EltatorInterfaceEditor.this.isDirty(), LogLevel.DEBUG, this);
					super.updateItemText(object, text);
					EltatorSettings.INSTANCE.getLogger().log(
							"Finished updating item. Dirty: " + EltatorInterfaceEditor.this.isDirty(), LogLevel.DEBUG, this);
				}
			}

			/**
			 * Arrays and filler items can not be edited; otherwise write access
			 * is checked.
			 * 
			 * @return true if edit can proceed, false otherwise.
			 */
			@Override
			protected boolean canEdit(Object object)
			{
				if (!super.canEdit(object))
				{
					return false;
				}

				EObject unwrapped = (EObject) AdapterFactoryEditingDomain.unwrap(object);
				EReference ref = unwrapped.eContainmentFeature();
				// Arrays never take a value, and neither do filler atomics. checkEditing runs
				// last, so its dialogs only appear for cells that could be edited at all.
				if (ref == ListructurePackage.Literals.CONTAINER_TYPE__ARRAY
						|| ref == ListructurePackage.Literals.LISTRUCTURE__ARRAY)
				{
					return false;
				}
				else if (ref == ListructurePackage.Literals.CONTAINER_TYPE__NUMBER
						|| ref == ListructurePackage.Literals.CONTAINER_TYPE__STRING
						|| ref == ListructurePackage.Literals.LISTRUCTURE__NUMBER
						|| ref == ListructurePackage.Literals.LISTRUCTURE__STRING)
				{
					AtomicType atomic = (AtomicType) unwrapped;
					Boolean bool = PropertiesUtils.getBooleanProperty(atomic.getProperties(),
							PropertiesUtils.PropertyEnum.FILLER);
					if (bool != null && bool.booleanValue())
					{
						return false;
					}
				}

				return EltatorInterfaceEditor.this.checkEditing();
			}

			/**
			 * Simply extracts out the {@link StructType} and steps down
			 * recursively until {@link AtomicType} is found setting on initial
			 * value each time.
			 * 
			 * @param object
			 * @param text
			 * @return false if the object is not a {@link StructType}, true
			 *         otherwise
			 */
			private boolean handleStruct(Object object, final String text)
			{
				final EObject unwrapped = (EObject) AdapterFactoryEditingDomain.unwrap(object);
				final EReference ref = unwrapped.eContainmentFeature();

				// Check if the selected items are a StructType if they are
				// then handle it differently.
				if (ref == ListructurePackage.Literals.CONTAINER_TYPE__STRUCT
						|| ref == ListructurePackage.Literals.LISTRUCTURE__STRUCT)
				{
					// All initial values of the struct go into one compound command, so the split
					// is executed and undone as a single step. If the visitor throws, the commands
					// collected up to that point are still executed.
					final CompoundCommand cc = new CompoundCommand();
					final StructType struct = (StructType) unwrapped;

					BaseTypeVisitorImpl visitor = new BaseTypeVisitorImpl()
					{
						private String remainingText = text;

						@Override
						public Object visitAtomic(AtomicType atomic) throws Exception
						{
							String textSegment = getTextSegment(atomic);

							if (textSegment == null)
							{
								return null;
							}

							cc.append(SetCommand.create(EltatorInterfaceEditor.this.editingDomain, atomic,
									ListructurePackage.Literals.BASE_TYPE__INITIAL, textSegment));

							return null;
						}

						@Override
						public Object visit(FeatureMap.Entry entry) throws Exception
						{
							// Stops descending once all text has been handed out, so the atomics
							// after that point keep their current initial value.
							if (remainingText == null || remainingText.isEmpty())
							{
								return null;
							}

							return super.visit(entry);
						}

						/**
						 * Will return a substring of remaining text from
						 * {@link #remainingText} of length specified by the
						 * length of the given {@link BaseType}. If the length
						 * of the {@link BaseType} is greater than the length
						 * of {@link #remainingText} then the all remaining
						 * text will be returned and the value of
						 * {@link #remainingText} will be set to null.
						 * 
						 * Note that a null or undefined length will result in
						 * the default value for this item not being set.
						 * 
						 * @param bt
						 * @return
						 */
						private String getTextSegment(final BaseType bt)
						{
							if (bt == null)
							{
								return null;
							}

							BigInteger biLength = bt.getLength();
							if (biLength == null)
							{
								return null;
							}

							int length = biLength.intValue();
							String segment;

							// Consumes the text from the front in visit order. With "ABCDEFG" and
							// atomic lengths 3, 2 and 5, the segments are "ABC", "DE" and "FG".
							// remainingText then becomes null, and visit stops at the next entry.
							// An atomic without a length gets no value and consumes nothing.
							if (length >= remainingText.length())
							{
								segment = remainingText;
								remainingText = null;
							}
							else
							{
								segment = remainingText.substring(0, length);
								remainingText = remainingText.substring(length);
							}

							// TODO: Could update the text on the cell editor
							// here.

							return segment;
						}
					};

					try
					{
						visitor.visit(struct);
					}
					catch (Exception e)
					{
						EltatorSettings.INSTANCE.getLogger().log(e, this);
					}

					if (!cc.isEmpty())
					{
						EltatorInterfaceEditor.this.getEditingDomain().getCommandStack().execute(cc);
					}

					// Returns true for every struct, even when no segment was set.
					return true;
				}

				return false;
			}

		};

		// The name editor handles column 0 and the value editor column 2. Each names the other as
		// its previous and next editor.
		treeEditor.grabHorizontal = true;
		treeEditor.setColumn(0);
		treeEditor.setPreviousNext(valueEditor, valueEditor);
		treeEditor.setFirstLast(true, false);

		valueEditor.grabHorizontal = true;
		valueEditor.setColumn(2);
		valueEditor.setPreviousNext(treeEditor, treeEditor);
		valueEditor.setFirstLast(false, true);

		IToolBarManager manager = getToolBarManager(editParametersTreeViewer);
		ExpandAction expandAllAction = new ExpandAction(editParametersTreeViewer, true);
		expandAllAction.setId("expandAll");
		manager.add(expandAllAction);
		CollapseAction collapseAllAction = new CollapseAction(editParametersTreeViewer, true);
		collapseAllAction.setId("collapseAll");
		manager.add(collapseAllAction);
		manager.update(true);

		// Install the context menu for each pane.
		ExpandAction expandAction = new ExpandAction(editParametersTreeViewer, false);
		CollapseAction collapseAction = new CollapseAction(editParametersTreeViewer, false);
		Action copyAction = new Action(getClassString("copyaction"))
		{
			private final Transfer[] transfer = new Transfer[] { TextTransfer.getInstance() };
			
			@Override
			public void run()
			{
				IStructuredSelection selection = (IStructuredSelection) editParametersTreeViewer
						.getSelection();
				// Copies only for a single selection, and only the column 2 text, which may be the
				// value inherited from the original argument.
				if (selection.size() == 1)
				{					
					Object element = selection.getFirstElement();

					InterfaceLabelProvider labelProvider = (InterfaceLabelProvider) editParametersTreeViewer
							.getLabelProvider();
					String text = labelProvider.getColumnText(element, 2);
					if (text != null && !text.isEmpty())
					{
						Clipboard clipboard = new Clipboard(editParametersTreeViewer.getControl()
								.getDisplay());
						clipboard.setContents(new String[]{text}, transfer);
						clipboard.dispose();
					}
				}
			}
		};

		createContextMenu(editParametersTreeViewer, expandAction, collapseAction, copyAction);
		
		// Register a tool-tip arbitrator and hook in the tooltip of each cell.
		ToolTipHandler toolTipHandler = new ToolTipHandler(tree.getShell())
		{
			@Override
			public String getHoverText(Object object, int column)
			{
				String hoverText = null;

				if (column == 0)
				{
					Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
					if (unwrapped instanceof AtomicType)
					{
						AtomicType atomic = (AtomicType) unwrapped;
						hoverText = MessageFormat.format(getClassString("tooltipid"), atomic.getId());
					}
				}
				else if (column == 2)
				{
					Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
					if (unwrapped instanceof AtomicType)
					{
						AtomicType atomic = (AtomicType) unwrapped;

						// liType is looked up by name. When it is absent, only the length line is
						// shown.
						String liType = PropertiesUtils.getStringProperty(atomic.getProperties(), "liType");
						if (liType != null)
						{
							liType = MessageFormat.format(getClassString("tooltiplistructure"), liType);
						}

						String maxLength = null;
						BigInteger length = atomic.getLength();
						BigDecimal scale = PropertiesUtils.getNumberProperty(atomic.getProperties(),
								PropertiesUtils.PropertyEnum.SCALE);

						if (length != null)
						{
							if (scale != null)
							{
								// Builds a display value made of the integer digits, a point and
								// the scale. With length 7 and scale 2, scaleDigits is 1 and 7 - 2
								// = 5, which is shifted to 50, plus 2 gives 52, and shifted back
								// gives 5.2. With length 15 and scale 12, 3 becomes 300, plus 12
								// is 312, shown as 3.12.
								int scaleDigits = scale.toPlainString().length();
								BigDecimal value = new BigDecimal(length.intValue() - scale.intValue());
								value = value.scaleByPowerOfTen(scaleDigits);
								value = value.add(scale);
								value = value.scaleByPowerOfTen(-scaleDigits);

								maxLength = MessageFormat.format(getClassString("tooltiplength"), value);
							}
							else
							{
								maxLength = MessageFormat.format(getClassString("tooltiplength"), length);
							}
						}

						if (liType != null && maxLength != null)
						{
							hoverText = liType + '\n' + maxLength;
						}
						else if (liType != null)
						{
							hoverText = liType;
						}
						else if (maxLength != null)
						{
							hoverText = maxLength;
						}
					}
				}

				return hoverText;
			}

			@Override
			public Image getHoverImage(Object object, int column)
			{
				Image hoverImage = null;

				if (column == 0 || column == 2)
				{
					Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
					if (unwrapped instanceof AtomicType)
					{
						InterfaceLabelProvider labelProvider = (InterfaceLabelProvider) editParametersTreeViewer
								.getLabelProvider();
						hoverImage = labelProvider.getImage(object);
					}
				}

				return hoverImage;
			}

		};

		toolTipHandler.activateHoverHelp(tree);

		// The interface page is added first and gets index 0, which createPages and pageChange
		// rely on.
		interfacePageIndex = addPage(viewerPane.getControl());
		setPageText(interfacePageIndex, getClassString("pagetitle"));
	}

	/**
	 * Will construct a command to set the property belonging to the given
	 * {@link Argument}
	 * 
	 * @param arg
	 *            {@link Argument} containing {@link Properties}
	 * @param type
	 *            {@link PropertiesUtils.PropertyEnum} to identify which
	 *            {@link Property} should be changed
	 * @param value
	 *            property value
	 * @return a new {@link CompoundCommand} to set the property
	 */
	private CompoundCommand createPropCommand(Argument arg, PropertiesUtils.PropertyEnum type, final Object value)
	{
		// Missing Properties and Property objects are created here and added by commands in the
		// same compound. Executing or undoing it therefore handles the whole chain. The new
		// objects are only attached when the command runs. A null value is allowed and sets the
		// property value to null.
		CompoundCommand cc = new CompoundCommand();

		Properties props = arg.getProperties();
		if (props == null)
		{
			props = PropertiesFactory.eINSTANCE.createProperties();
			cc.append(SetCommand.create(getEditingDomain(), arg,
					InterfacePackage.eINSTANCE.getArgument_Properties(), props));
		}

		Property prop = PropertiesUtils.getProperty(props, type);
		if (prop == null)
		{
			prop = PropertiesFactory.eINSTANCE.createProperty();
			prop.setName(type.getName());
			prop.setType(type.getType());
			cc.append(AddCommand.create(getEditingDomain(), props,
					PropertiesPackage.eINSTANCE.getProperties_Properties(), prop));
		}

		cc.append(SetCommand.create(getEditingDomain(), prop,
				PropertiesPackage.eINSTANCE.getProperty_Value(), value));

		return cc;
	}

	private void createPageInformation()
	{
		AdditionalInterfaceInformation info = new AdditionalInterfaceInformation(this,
				getContainer(), SWT.NONE);
		info.init();
		// The information page is added second and gets index 1.
		infoPageIndex = addPage(info);

		setPageText(infoPageIndex, getClassString("infopagetitle"));
	}

	/**
	 * Writes the alias, usage and initial values of the UI copies into the
	 * base type extensions of the arguments before saving.
	 * 
	 * @see InterfaceEditor#doSave
	 */
	@Override
	public void doSave(IProgressMonitor progressMonitor)
	{
		// Copies alias, usage and initial of every UI copy into the base type extensions of the
		// argument at the same index, before the resource is written. These changes go straight
		// into the model rather than through the command stack, so they cannot be undone.
		Resource resource = editingDomain.getResourceSet().getResources().get(0);
		DocumentRoot root = (DocumentRoot) resource.getContents().get(0);
		Interface iface = root.getInterface();

		// Loop through each argument and synchronize the UI copies with their
		// correct property groups.
		InterfaceUi interfaceUi = (InterfaceUi) resource.getContents().get(1);
		for (int i = 0; i < interfaceUi.getArgumentsUi().size(); i++)
		{
			Listructure listructure = interfaceUi.getArgumentsUi().get(i);
			EList<BaseTypeExtension> baseTypeExtensions = iface.getArguments().get(i)
					.getBaseTypeExtensions();
			final Map<String, BaseTypeExtension> map = InterfaceUtils
					.createBaseTypeExtensionMap(baseTypeExtensions);

			BaseTypeVisitorImpl visitor = new BaseTypeVisitorImpl()
			{
				@Override
				protected Object visitAtomic(AtomicType atomic) throws Exception
				{
					// Update properties that are part of the enumeration.
					updateProperties(atomic);
					return super.visitAtomic(atomic);
				}

				@Override
				protected Object visitContainer(ContainerType container) throws Exception
				{
					// When a container gets a new extension, its children are not visited in this
					// pass.
					if (updateProperties(container))
					{
						return super.visitContainer(container);
					}

					return null;
				}

				/**
				 * Creates a BaseTypeExtension if none exists for the base
				 * type, otherwise updates its alias, usage and value
				 * properties.
				 * 
				 * @param base
				 *            BaseType to update
				 * @return false if a new BaseTypeExtension was created
				 */
				private boolean updateProperties(BaseType base)
				{
					BaseTypeExtension bte = map.get(base.getId());
					if (bte == null)
					{
						InterfaceUtils
								.createBaseTypeExtension(
										base,
										baseTypeExtensions,
										EnumSet.of(PropertiesUtils.PropertyEnum.ALIAS,
												PropertiesUtils.PropertyEnum.USAGE,
												PropertiesUtils.PropertyEnum.VALUE));
						// No property update follows for a newly created extension.
						return false;
					}

					updateProperty(base.getAlias(), base, bte, PropertiesUtils.PropertyEnum.ALIAS);
					// Usage is stored by its name.
					updateProperty(base.getUsage().getName(), base, bte,
							PropertiesUtils.PropertyEnum.USAGE);
					updateProperty(base.getInitial(), base, bte, PropertiesUtils.PropertyEnum.VALUE);

					return true;
				}

				/**
				 * If the value is empty and a matching property is found, then
				 * that property is removed. If the value is not empty and no
				 * property exists, then a new property is added. Otherwise only
				 * the value is updated.
				 */
				private void updateProperty(final String value, final BaseType bt,
						final BaseTypeExtension bte, final PropertiesUtils.PropertyEnum propEnum)
				{
					// Look for existing property.
					Property property = PropertiesUtils.getProperty(bte.getProperties(), propEnum);

					if (UtilityFunctions.isEmpty(value))
					{
						if (property != null)
						{
							bte.getProperties().getProperties().remove(property);
						}
					}
					else if (property == null)
					{
						// A new VALUE property is built from the base type by
						// createInitialProperty rather than from the value string. Alias and usage
						// properties are built from the value.
						property = PropertiesUtils.PropertyEnum.VALUE == propEnum ? ListructureUtils
								.createInitialProperty(bt) : PropertiesUtils.createProperty(
								propEnum, value);
						bte.getProperties().getProperties().add(property);
					}
					else
					{
						property.setValue(value);
					}
				}

			};

			try
			{
				visitor.visit(listructure);
			}
			catch (Exception e)
			{
				// A failure in one argument is logged, and the remaining arguments and the save
				// still run.
				EltatorSettings.INSTANCE.getLogger().log(e, this);
			}
		}

		super.doSave(progressMonitor);
	}

	/**
	 * This accesses a cached version of the content outliner, which uses the
	 * label provider and filters of the interface tree viewer.
	 * 
	 * @see InterfaceEditor#getContentOutlinePage()
	 */
	@Override
	public IContentOutlinePage getContentOutlinePage()
	{
		// Created once and cached. The outline shares the interface tree's column 0 label
		// provider, its filters and its input.
		if (contentOutlinePage == null)
		{
			// Create the content outline page.
			class MyContentOutlinePage extends ContentOutlinePage
			{
				@Override
				public void createControl(Composite parent)
				{
					super.createControl(parent);
					// contentOutlineViewer is assigned here, so it stays null until the outline is
					// shown. The selection listener and pageChange check for that.
					contentOutlineViewer = getTreeViewer();
					contentOutlineViewer.getTree().setFont(
							EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal"));
					contentOutlineViewer.getTree().setForeground(
							EltatorSettings.INSTANCE
									.getColor("com.eltator.eclipse.common.colorForeground"));
					contentOutlineViewer.addSelectionChangedListener(this);

					// Set up the tree viewer.
					contentOutlineViewer.setLabelProvider(editParametersTreeViewer
							.getLabelProvider(0));
					contentOutlineViewer.setContentProvider(new InterfaceContentProvider(
							adapterFactory));
					contentOutlineViewer.setFilters(editParametersTreeViewer.getFilters());
					contentOutlineViewer.setInput(editParametersTreeViewer.getInput());

					// Institute context menu for outline view.
					ExpandAction expandAction = new ExpandAction(contentOutlineViewer, false);
					CollapseAction collapseAction = new CollapseAction(contentOutlineViewer, false);
					createContextMenu(contentOutlineViewer, expandAction, collapseAction);

					// Make sure the selection is correct.
					if (!editingDomain.getResourceSet().getResources().isEmpty())
					{
						// Selects the file's resource when the outline opens.
						contentOutlineViewer.setSelection(new StructuredSelection(editingDomain
								.getResourceSet().getResources().get(0)), true);
					}

				}

				/**
				 * @see org.eclipse.ui.part.IPage#makeContributions
				 *      (IMenuManager,IToolBarManager,IStatusLineManager)
				 */
				@Override
				public void makeContributions(IMenuManager menuManager,
						IToolBarManager toolBarManager, IStatusLineManager statusLineManager)
				{
					super.makeContributions(menuManager, toolBarManager, statusLineManager);
					contentOutlineStatusLineManager = statusLineManager;
					ExpandAction expandAllAction = new ExpandAction(contentOutlineViewer, true);
					expandAllAction.setId("expandAll");
					toolBarManager.add(expandAllAction);
					CollapseAction collapseAllAction = new CollapseAction(contentOutlineViewer, true);
					collapseAllAction.setId("collapseAll");
					toolBarManager.add(collapseAllAction);
					toolBarManager.update(true);
				}

				/**
				 * @see org.eclipse.ui.part.IPage#setActionBars(IActionBars)
				 */
				@Override
				public void setActionBars(IActionBars actionBars)
				{
					super.setActionBars(actionBars);
					getActionBarContributor().shareGlobalActions(this, actionBars);
				}
			}

			contentOutlinePage = new MyContentOutlinePage();

			// Listen to selection so that we can handle it.
			contentOutlinePage.addSelectionChangedListener(new ISelectionChangedListener()
			{
				@Override
				public void selectionChanged(SelectionChangedEvent event)
				{
					handleContentOutlineSelection(event.getSelection());
				}
			});
		}

		return contentOutlinePage;
	}

	@Override
	public void handleContentOutlineSelection(ISelection selection)
	{
		// Ignores selections that this editor itself pushed into the outline. The finally block
		// resets the flag even if setSelection throws.
		if (selectionRecursionPreventer)
		{
			return;
		}

		try
		{
			selectionRecursionPreventer = true;

			if (selection instanceof IStructuredSelection)
			{
				if (!editParametersTreeViewer.getSelection().equals(selection))
				{
					editParametersTreeViewer.setSelection(selection, true);
				}
			}
		}
		finally
		{
			selectionRecursionPreventer = false;
		}

	}

	@Override
	protected void pageChange(int pageIndex)
	{
		if (contentOutlineViewer != null)
		{
			// Clear the input of the outline viewer to ensure that the content
			// provider is completely detached.
			contentOutlineViewer.setInput(null);

			// Make sure that every page uses the proper label provider and is
			// given the correct model.
			switch (pageIndex)
			{

				// Case indices follow the page order: 0 is the interface page and 1 the
				// information page.
				case 0:
				{
					contentOutlineViewer
							.setLabelProvider(editParametersTreeViewer.getLabelProvider(0));
					contentOutlineViewer.setContentProvider(new InterfaceContentProvider(
							adapterFactory));
					contentOutlineViewer.setFilters(editParametersTreeViewer.getFilters());
					contentOutlineViewer.setInput(editParametersTreeViewer.getInput());
					break;
				}

				case 1:
				{
					// The information page has no outline content.
					contentOutlineViewer.setInput(null);
					break;
				}

				default:
				{
					EltatorSettings.INSTANCE.getLogger().log("Unkown page index: " + pageIndex,
							LogLevel.WARNING, this);
					contentOutlineViewer.setInput(null);
					break;
				}

			}
		}

		super.pageChange(pageIndex);
	}

	/**
	 * Constructs a context menu with all the specified menu items and installs
	 * it on the given viewer.
	 * 
	 * @param viewer
	 *            the viewer to install the menu on
	 * @param actions
	 *            the menu items to add
	 */
	private void createContextMenu(Viewer viewer, IAction... actions)
	{
		// TODO: Could add more things here to have the actions updated when
		// the selection changes too.

		MenuManager contextMenu = new MenuManager("#PopUp");

		for (IAction action : actions)
		{
			contextMenu.add(action);
		}

		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	/**
	 * Returns the generated map which was used in the construction of the
	 * {@link TreeViewer}.
	 * 
	 * @return
	 */
	public Map<Listructure, Map<String, BaseType>> getArgumentsMap()
	{
		return argumentMap;
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	/**
	 * Returns whether the usage target of the arguments can be edited.
	 * 
	 * @return always true
	 */
	public boolean isRestProject()
	{
		// Always true, so createPageInterface always installs the usage-target editing, and column
		// 1 always shows the usage targets of arguments.
		return true;
	}
	
	/**
	 * This will perform any necessary updates here for resources that have changed.
	 * @param resource
	 */
	protected void updateManager(final Resource resource) 
	{
		// Read-only editors are never updated. The id check runs again on the next createModel.
		if (isReadOnly())
		{
			EltatorSettings.INSTANCE.getLogger().log("Editor read only. No update.", LogLevel.DEBUG, this);
			return;
		}
		
		EltatorSettings.INSTANCE.getLogger().log("Checking for updates.", LogLevel.DEBUG, this);
		
		// checkId returns UnexecutableCommand when no change is needed. appendIfCanExecute then
		// leaves the compound empty, and an empty CompoundCommand cannot execute.
		CompoundCommand cc = new CompoundCommand();
		
		//Check for new Id.
		cc.appendIfCanExecute(checkId(resource));
		
		//Execute the commands for each resource.
		if (cc.canExecute())
		{
			EltatorSettings.INSTANCE.getLogger().log("Executing updates for: " + resource, LogLevel.INFO, this);
			getEditingDomain().getCommandStack().execute(cc);
			EltatorSettings.INSTANCE.getLogger().log("Updates successfully finished.", LogLevel.INFO, this);
		}
		else
		{
			EltatorSettings.INSTANCE.getLogger().log("No updates needed.", LogLevel.DEBUG, this);
		}
	}
	
	/**
	 * Makes sure that the Interface identifier maps to the URI path of the file
	 * 
	 * @param resource
	 * @return
	 */
	private Command checkId(final Resource resource)
	{
		EltatorSettings.INSTANCE.getLogger().log("Checking for update of interface ID.", LogLevel.DEBUG, this);
		
		DocumentRoot root = ((DocumentRoot) resource.getContents().get(0));
		IEditorInput input = getEditorInput();
		if (input instanceof FileEditorInput)
		{
			IFile file = ((FileEditorInput) input).getFile();
			// The encoded project relative path of the file is the expected id.
			String filepath = URI.encodeOpaquePart(file.getProjectRelativePath().toString(), true);
			
			String currentId = root.getInterface().getId();
			
			if (!filepath.equals(currentId))
			{
				EltatorSettings.INSTANCE.getLogger().log("Filename: " + filepath + ". Interface ID: " + currentId + ". Need to update.", LogLevel.DEBUG, this);
				return new SetCommand(getEditingDomain(), root.getInterface(),
						InterfacePackage.Literals.INTERFACE__ID, filepath);
			}
			
			EltatorSettings.INSTANCE.getLogger().log("No update needed.", LogLevel.DEBUG, this);			
		}
		else
		{
			EltatorSettings.INSTANCE.getLogger().log("Editor input is not a file, can't check for change.", LogLevel.DEBUG, this);			
		}
		return UnexecutableCommand.INSTANCE;
	}

}
