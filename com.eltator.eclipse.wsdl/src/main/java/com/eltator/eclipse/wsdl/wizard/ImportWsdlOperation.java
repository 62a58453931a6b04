package com.eltator.eclipse.wsdl.wizard;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.wsdl.WsdlPlugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.Arrays;

import org.apache.woden.WSDLException;
import org.apache.woden.WSDLFactory;
import org.apache.woden.WSDLReader;
import org.apache.woden.wsdl20.Binding;
import org.apache.woden.wsdl20.Description;
import org.apache.woden.wsdl20.Interface;
import org.apache.woden.wsdl20.InterfaceMessageReference;
import org.apache.woden.wsdl20.InterfaceOperation;
import org.apache.woden.wsdl20.Service;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaParticle;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSequenceMember;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaType;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * <p>
 *   This operation imports a WSDL file for EltaTor. An interface is created from the WSDL specification.
 * </p>
 * <p>
 *   A WSDL specifies how to send a message, where to send it, how to return an answer. An interface is a representation that allows
 *   to execute such a service and to check its result. It abstracts from the where and the how of how a request and a response is offered and
 *   only specifies the what.
 * </p>
 * <p>
 *   Both the input and the output messages of a WSDL are abstracted with the help of listructures. A listructure is the EltaTor structure
 *   corresponding to an XSD element.
 * </p>
 */
public class ImportWsdlOperation extends WorkspaceModifyOperation {

	/**
	 * Prefix of all translation keys of this class.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.wsdl.wizard.ImportWsdlOperation.";

	/**
	 * Calls {@link WsdlPlugin#getString(String)} but prepends the {@link #TRANSLATION_PREFIX} and formats the result with the substitutes.
	 * 
	 * @param key
	 *            The (partial) key to use.
	 * @param substitutes
	 *            The substitutes to use for message parameters.
	 * @return The internationalized string.
	 */
	private static String getClassString(String key, Object... substitutes) {
		// The key is appended to TRANSLATION_PREFIX, so "errorMessageWSDL" is looked up as
		// TRANSLATION_PREFIX + "errorMessageWSDL".
		String value = WsdlPlugin.INSTANCE.getString(new StringBuilder(TRANSLATION_PREFIX).append(key).toString());
		// MessageFormat runs only when substitutes are given. A message with no arguments is
		// returned as stored, with its quotes and braces untouched.
		if (substitutes.length > 0) {
			value = MessageFormat.format(value, substitutes);
		}
		return value;
	}

	/**
	 * Prepares a textual representation of a WSDL description.
	 * 
	 * @param description
	 *            The Woden description to display.
	 * @return A String representation (for debugging).
	 */
	private static final String display(Description description) {
		// 2048 is only the starting capacity; the builder grows as needed.
		final StringBuilder builder = new StringBuilder(2048);
		builder.append("\nBindings: ");
		builder.append(description.getBindings().length);
		for (Binding binding : description.getBindings()) {
			builder.append("\n  "); //$NON-NLS-1$
			builder.append(binding);
		}
		builder.append("\n\nInterfaces: ");
		builder.append(description.getInterfaces().length);
		for (Interface iface : description.getInterfaces()) {
			builder.append("\n  "); //$NON-NLS-1$
			builder.append(iface);
			builder.append("\n  Operations: ");
			builder.append(iface.getInterfaceOperations().length);
			for (InterfaceOperation op : iface.getInterfaceOperations()) {
				builder.append("\n    "); //$NON-NLS-1$
				builder.append(op);
				builder.append("\n    Pattern: ");
				builder.append(op.getMessageExchangePattern());
				builder.append("\n    Styles: ");
				builder.append(Arrays.toString(op.getStyle()));
				builder.append("\n    Props: ");
				builder.append(Arrays.toString(op.getExtensionProperties()));
				builder.append("\n    Faults: ");
				builder.append(Arrays.toString(op.getInterfaceFaultReferences()));
				builder.append("\n    Messages: ");
				builder.append(op.getInterfaceMessageReferences().length);
				for (InterfaceMessageReference imr : op.getInterfaceMessageReferences()) {
					builder.append("\n      "); //$NON-NLS-1$
					builder.append(imr);
					builder.append("\n      Direction: ");
					builder.append(imr.getDirection());
					builder.append("\n      Identifier: ");
					builder.append(imr.getFragmentIdentifier());
					builder.append("\n      Label: ");
					builder.append(imr.getMessageLabel());
					builder.append("\n      Declaration: ");
					builder.append(imr.getElementDeclaration());
					builder.append("\n        Name: ");
					builder.append(imr.getElementDeclaration().getName());
					builder.append("\n        System: ");
					builder.append(imr.getElementDeclaration().getSystem());
					builder.append("\n        Model: ");
					builder.append(imr.getElementDeclaration().getContentModel());
					// This cast holds only for the XmlSchema content model. The visitor checks
					// that model before it casts in the same way.
					final XmlSchemaElement element = (XmlSchemaElement) imr.getElementDeclaration().getContent();
					display(element, 8, builder);
				}
			}
		}
		builder.append("\n\nServices: ");
		builder.append(description.getServices().length);
		for (Service service : description.getServices()) {
			builder.append("\n  "); //$NON-NLS-1$
			builder.append(service);
		}
		return builder.toString();
	}

	/**
	 * Prepares a textual representation of an XSD element.
	 * 
	 * @param element
	 *            The XmlSchemaElement to display.
	 * @param offset
	 *            The prefix length to prepend at beginning of each line.
	 * @param builder
	 *            The StringBuilder to append to.
	 */
	private static final void display(XmlSchemaElement element, int offset, StringBuilder builder) {
		// Every line starts with a newline plus offset spaces. The name and type go two spaces
		// deeper, so offset 8 gives 10.
		indent(offset, builder);
		builder.append("Element: ");
		builder.append(element);
		indent(offset + 2, builder);
		builder.append("Name: ");
		builder.append(element.getName());
		final XmlSchemaType type = element.getSchemaType();
		display(type, offset + 2, builder);
	}

	/**
	 * Prepares a textual representation of an XSD schema type.
	 * 
	 * @param type
	 *            The XmlSchemaType to display.
	 * @param offset
	 *            The prefix length to prepend at beginning of each line.
	 * @param builder
	 *            The StringBuilder to append to.
	 */
	private static final void display(XmlSchemaType type, int offset, StringBuilder builder) {
		if (type instanceof XmlSchemaComplexType) {
			indent(offset, builder);
			final XmlSchemaComplexType ct = (XmlSchemaComplexType) type;
			builder.append("Complex Type: ");
			builder.append(ct);
			indent(offset, builder);
			builder.append("Attributes: ");
			builder.append(ct.getAttributes());
			// Only sequences are expanded recursively. Any other particle, or none, is printed as
			// it is.
			final XmlSchemaParticle particle = ct.getParticle();
			if (particle instanceof XmlSchemaSequence) {
				indent(offset, builder);
				final XmlSchemaSequence seq = (XmlSchemaSequence) particle;
				builder.append("Sequence");
				for (XmlSchemaSequenceMember sqm : seq.getItems()) {
					if (sqm instanceof XmlSchemaElement) {
						display((XmlSchemaElement) sqm, offset + 2, builder);
					} else {
						indent(offset + 2, builder);
						builder.append("Member: ");
						builder.append(sqm);
					}
				}
			} else {
				indent(offset, builder);
				builder.append("Particel: ");
				builder.append(ct.getParticle());
			}
		} else if (type instanceof XmlSchemaSimpleType) {
			indent(offset, builder);
			final XmlSchemaSimpleType st = (XmlSchemaSimpleType) type;
			builder.append("Type Name: ");
			builder.append(st.getName());
		} else {
			indent(offset, builder);
			builder.append("Schema Type: ");
			builder.append(type);
		}
	}

	/**
	 * Inserts an end-of-line followed by a number of space characters.
	 * 
	 * @param numberOfSpaces
	 *            The number of space characters to insert.
	 * @param builder
	 *            The StringBuilder to append to.
	 */
	private static final void indent(int numberOfSpaces, StringBuilder builder) {
		// The newline comes before the spaces, so whatever is appended next starts a new indented
		// line.
		builder.append('\n');
		for (int i = 0; i < numberOfSpaces; i++) {
			builder.append(' ');
		}
	}

	/**
	 * Reference to the WSDL file to import.
	 */
	private final File wsdlFile;
	/**
	 * Reference to the new interface file to create from the wsdl file.
	 */
	private final IFile targetFile;
	/**
	 * Reference to the folder where to create the new listructure files.
	 */
	private final IFolder listructureFolder;
	/**
	 * Optional selected listructure to replace with the WSDL information.
	 * 
	 * @see #setReplacementFile(IFile)
	 */
	private IFile replacementFile;
	/**
	 * Flag whether an existing target file should be overwritten.
	 * 
	 * @see #setOverwrite(boolean)
	 */
	private boolean overwrite;
	/**
	 * Charset to use for writing.
	 * 
	 * @see #getCharset()
	 */
	private Charset charset;

	/**
	 * Creates a new instance with each parameter.
	 * 
	 * @param wsdlFile
	 *            The SOAP WSDL file to import for interface creation.
	 * @param targetFile
	 *            The new interface file to create from the wsdl file.
	 * @param listructureFolder
	 *            The folder where to create the new listructure files.
	 */
	public ImportWsdlOperation(File wsdlFile, IFile targetFile, IFolder listructureFolder) {
		this.wsdlFile = wsdlFile;
		this.targetFile = targetFile;
		this.listructureFolder = listructureFolder;
	}

	/** {@inheritDoc} */
	@Override
	protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException {
		// One editing domain is shared by the replacement listructure, the new listructure files
		// and the interface file.
		final EditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();
		Listructure replacementListructure = null;
		// With no replacement file this stays null, and the visitor then builds listructures only
		// from the WSDL messages.
		if (replacementFile != null) {
			replacementListructure = EditingUtility.loadListructure(replacementFile, editingDomain);
		}

		// After the try block description is never null, because the catch always throws.
		Description description = null;
		try {
			// create a WSDL factory instance
			final WSDLFactory factory = WSDLFactory.newInstance();

			// create a WSDLReader
			final WSDLReader reader = factory.newWSDLReader();

			// enable Woden's validation
			reader.setFeature("http://ws.apache.org/woden/features/validation", true);

			// parse the wsdl from its URI
			description = reader.readWSDL(URI.createFileURI(wsdlFile.getAbsolutePath()).toString());

		} catch (WSDLException e) {
			// The error is logged before it is wrapped. The message receives the WSDL file name as
			// {0} and the cause text as {1}.
			EltatorSettings.INSTANCE.getLogger().log(e, this);
			final String message = getClassString("errorMessageWSDL", wsdlFile.getName(), e.getLocalizedMessage()); //$NON-NLS-1$
			throw new InvocationTargetException(e, message);
		}

		// The description text is built only when the log level is DEBUG or lower by ordinal,
		// because display walks the whole description.
		if (EltatorSettings.INSTANCE.getLogLevel().ordinal() <= LogLevel.DEBUG.ordinal()) {
			EltatorSettings.INSTANCE.getLogger().log(display(description), LogLevel.DEBUG, this);
		}
		// Only the first service is used, and below only its first endpoint. Both must exist, and
		// this part runs outside the try, so failures here are not wrapped.
		final Service service = description.getServices()[0];

		// The visitor returns an interface whose arguments hold the replacement listructure, if
		// any, plus one listructure per message of the first operation.
		final ImportWsdlVisitor visitor = new ImportWsdlVisitor(replacementListructure);
		final com.eltator.eclipse.core.model.xml.iface.Interface iface = visitor.visitDescription(service.getInterface());
		// The endpoint address becomes the interface target.
		iface.setTarget(service.getEndpoints()[0].getAddress().toString());
		try {
			for (Argument argument : iface.getArguments()) {
				final Listructure listructure = argument.getListructure();
				// the replaced listructure already has its own file
				if (replacementListructure == listructure) {
					continue;
				}
				// The file name is alias + '.' + the listructure extension. Listructures with the
				// same alias map to the same file.
				final IFile listructureFile = listructureFolder.getFile(
						new StringBuilder().append(listructure.getAlias()).append('.').append(EltatorTypeEnum.LISTRUCTURE.fileextension).toString());
				// The id is the project-relative path escaped as an opaque URI part. It is set
				// before the file is created so that the written file contains it.
				listructure.setId(URI.encodeOpaquePart(listructureFile.getProjectRelativePath().toString(), true));
				EditingUtility.createListructure(listructureFile, listructure, editingDomain);
			}

			// The interface file is written only after all listructure files have been created.
			iface.setId(URI.encodeOpaquePart(targetFile.getProjectRelativePath().toString(), true));
			EditingUtility.createInterface(targetFile, iface, editingDomain);
		} catch (Exception e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
			final String message = getClassString("errorMessageCommon", wsdlFile.getName(), e.getLocalizedMessage()); //$NON-NLS-1$
			throw new InvocationTargetException(e, message);
		}
	}

	/**
	 * Sets the overwrite flag for when an existing target file should be overwritten.
	 * 
	 * @param overwrite
	 *            True: overwrite files. False: don't overwrite files.
	 */
	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}

	/**
	 * Checks whether the overwrite flag is set.
	 * 
	 * @return True, if overwrite is enabled.
	 */
	public boolean isOverwrite() {
		return overwrite;
	}

	/**
	 * Sets the character encoding to use for all files written.
	 * 
	 * @param charset
	 *            Charset to use for physical storage.
	 */
	public void setCharset(Charset charset) {
		this.charset = charset;
	}

	/**
	 * Returns the charset to use for physical storage.
	 * 
	 * @return Charset to use for physical storage. Can be null.
	 */
	public Charset getCharset() {
		return charset;
	}

	/**
	 * Returns the file to replace.
	 * 
	 * @return The selected listructure file, null if none was selected.
	 */
	public IFile getReplacementFile() {
		return replacementFile;
	}

	/**
	 * Use this method to select an existing listructure to replace when importing.
	 * 
	 * @param listructureFile
	 *            The listructure file to replace. Can be null.
	 */
	public void setReplacementFile(IFile listructureFile) {
		this.replacementFile = listructureFile;
	}
}
