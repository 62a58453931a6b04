/*
 * Walks a parsed WADL resources tree and yields one ImportInfo per method, collected depth first.
 * Nested resource paths are joined with "/" and have their template regexes stripped. Resource and
 * request params become atomic elements in the HEADER, PATH or QUERY struct of a target
 * Listructure that is created on first use. A JSON or plain-text representation marks input or
 * output as needed, and plain text also gets a single-string Listructure. The base path is stamped
 * on every info once the whole tree is visited.
 */
package com.eltator.eclipse.wadl.wizard;

import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.remote.rest.RestConnector.PropertyDataUsageTarget;
import com.eltator.eclipse.wadl.model.wadl.HTTPMethods;
import com.eltator.eclipse.wadl.model.wadl.MethodType;
import com.eltator.eclipse.wadl.model.wadl.ParamType;
import com.eltator.eclipse.wadl.model.wadl.RepresentationType;
import com.eltator.eclipse.wadl.model.wadl.RequestType;
import com.eltator.eclipse.wadl.model.wadl.ResourceType;
import com.eltator.eclipse.wadl.model.wadl.ResourcesType;
import com.eltator.eclipse.wadl.model.wadl.ResponseType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Visitor for the WADL xml.
 */
public class ImportWadlVisitor extends ListructureCreator {

	/**
	 * Pattern to find path template parameters with a regular expression.
	 *
	 * <code>{user:[a-zA-Z]{3}[a-zA-Z0-9]}</code> => user
	 */
	private static final Pattern PATH_PATTERN = Pattern.compile("\\{([^:}]+):((?:[^{}]|\\{[^{}]*\\})+)\\}");

	/**
	 * Removes the regular expressions of path template parameters from a path.
	 */
	private static final String removePattern(String path) {
		// A fresh matcher is built after every replaceFirst because the string has changed. For
		// example, "/u/{user:[a-z]{3}}/x" becomes "/u/{user}/x". Parameters without a colon, such
		// as "{id}", never match and stay as they are.
		String changedPath = path;
		Matcher matcher = PATH_PATTERN.matcher(changedPath);
		while(matcher.find()) {
			String replacement = new StringBuilder().append('{').append(matcher.group(1)).append('}').toString();
			changedPath = matcher.replaceFirst(replacement);
			matcher = PATH_PATTERN.matcher(changedPath);
		}
		return changedPath;
	}

	/**
	 * Constructor.
	 *
	 * Per default, the usage of the Listructure is IN.
	 */
	public ImportWadlVisitor() {
		setUsage(UsageType.IN);
	}

	/**
	 * Visits the resources.
	 *
	 * @param resources
	 * @return The interface of the WADL split into info objects.
	 */
	public List<ImportInfo> visitResources(ResourcesType resources) {
		// The initial capacity counts only top-level resources; nested methods grow the list.
		List<ImportInfo> infos = new ArrayList<>(resources.getResource().size());
		for (ResourceType resource : resources.getResource()) {
			infos.addAll(visitResource(resource));
		}

		// Set after recursion so infos from nested resources get the base too; it may be null if
		// the WADL gives none.
		String base = resources.getBase();
		for (ImportInfo info : infos) {
			info.basePath = base;
		}
		return infos;
	}

	/**
	 * Visits a resource.
	 *
	 * @param resource
	 * @return
	 */
	public List<ImportInfo> visitResource(ResourceType resource) {
		// Top-level resources start from an empty prefix.
		return visitResource(resource, "");
	}

	/**
	 * Visits a resource.
	 *
	 * @param resource
	 * @return
	 */
	private List<ImportInfo> visitResource(ResourceType resource, String prefixPath) {
		List<ImportInfo> infos = new ArrayList<>(resource.getResource().size() + 1);

		String relativeResourcePath = resource.getPath();
		// A missing path inherits the prefix. A "/" is inserted only when the prefix is non-empty,
		// does not end with "/" and the child does not start with "/". So "" + "users" gives
		// "users", and "users" + "{id}" gives "users/{id}".
		String relativePath = relativeResourcePath == null ? prefixPath
				: new StringBuilder().append(prefixPath).append(prefixPath.isEmpty() || prefixPath.endsWith("/") || relativeResourcePath.startsWith("/") ? "" : "/").append(removePattern(relativeResourcePath)).toString();

		// Each method gets its own info. Request params are visited first, then this resource's
		// params, and all land in the same target Listructure. A child resource's methods receive
		// only the child's own params.
		for (MethodType method : resource.getMethod()) {
			ImportInfo info = visitMethod(method);
			info.relativePath = relativePath;
			for (ParamType param : resource.getParam()) {
				visitParam(param, info);
			}
			// Target is needed only if some param created its Listructure. Ids are refreshed once
			// all params are in.
			info.targetInfo.needed = info.targetInfo.listructure != null;
			if (info.targetInfo.listructure != null) {
				info.targetInfo.listructure.updateIdsOfAllElements();
			}
			infos.add(info);
		}
		// Children follow their parent's methods, giving parent-first, depth-first order.
		for (ResourceType memberResource : resource.getResource()) {
			infos.addAll(visitResource(memberResource, relativePath));
		}
		return infos;
	}

	/**
	 * Visits the method.
	 *
	 * @param method
	 * @return
	 */
	private ImportInfo visitMethod(MethodType method) {
		ImportInfo info = new ImportInfo();

		info.methodId = method.getId();
		// Assumes the method name is an HTTPMethods value; any other type fails the cast.
		info.methodType = (HTTPMethods) method.getName();

		if (method.getRequest() != null) {
			visitRequest(method.getRequest(), info);
		}

		for (ResponseType response : method.getResponse()) {
			visitResponse(response, info);
		}

		return info;
	}

	/**
	 * Visits a param.
	 *
	 * @param param
	 * @param info
	 */
	private void visitParam(ParamType param, final ImportInfo info) {
		final StructType struct;

		// Only QUERY, HEADER and TEMPLATE params are kept. MATRIX and other styles return early
		// and create no struct.
		switch (param.getStyle()) {
		case QUERY:
			struct = getStruct(getTargetListructure(info), PropertyDataUsageTarget.QUERY);
			break;
		case HEADER:
			struct = getStruct(getTargetListructure(info), PropertyDataUsageTarget.HEADER);
			break;
		case TEMPLATE:
			struct = getStruct(getTargetListructure(info), PropertyDataUsageTarget.PATH);
			break;
		case MATRIX:
		default:
			return;
		}

		// The XML type's local part selects the atomic type, and the WADL default becomes its
		// initial value.
		AtomicType atomic = createAtomicForValue(param.getType().getLocalPart());
		atomic.setName(param.getName());
		if (param.getDefault() != null) {
			atomic.setInitial(param.getDefault());
		}

		struct.getElements().add(getFeature(atomic, false), atomic);
	}

	/**
	 * Visits a request object.
	 *
	 * @param request
	 * @param info
	 */
	private void visitRequest(RequestType request, ImportInfo info) {
		for (ParamType param : request.getParam()) {
			visitParam(param, info);
		}
		// Only the first JSON or plain-text representation counts, and other media types are
		// ignored. For JSON the listructure stays null, so createInterface must load it from a
		// file.
		for (RepresentationType representation : request.getRepresentation()) {
			final String mediaType = representation.getMediaType();
			if (ImportInfo.MEDIA_TYPE_JSON.equals(mediaType) || ImportInfo.MEDIA_TYPE_TEXT.equals(mediaType)) {
				info.inputInfo.needed = true;
				info.inputInfo.mediaType = mediaType;
				if (ImportInfo.MEDIA_TYPE_TEXT.equals(mediaType)) {
					info.inputInfo.listructure = createTextListructure();
				}
				break;
			}
		}
	}

	/**
	 * Visits the response object.
	 *
	 * @param response
	 * @param info
	 */
	private void visitResponse(ResponseType response, ImportInfo info) {
		// Any response element marks the response as needed, even one without representations.
		// Because visitMethod loops over all responses, the last one with a JSON or text
		// representation sets the output's media type.
		info.responseInfo.needed = true;
		for (RepresentationType representation : response.getRepresentation()) {
			final String mediaType = representation.getMediaType();
			if (ImportInfo.MEDIA_TYPE_JSON.equals(mediaType) || ImportInfo.MEDIA_TYPE_TEXT.equals(mediaType)) {
				info.outputInfo.needed = true;
				info.outputInfo.mediaType = mediaType;
				if (ImportInfo.MEDIA_TYPE_TEXT.equals(mediaType)) {
					info.outputInfo.listructure = createTextListructure();
				}
				break;
			}
		}
	}

	/**
	 * Creates a Listructure with only a StringType.
	 *
	 * @return
	 */
	private Listructure createTextListructure() {
		// The plain-text model is a single string element named "PlainText".
		StringType string = insertDefaults(ListructureFactory.eINSTANCE.createStringType());
		string.setName("PlainText");
		return createListructure(string);
	}

	/**
	 * Gets the target Listructure. If it does not exist, it is created.
	 *
	 * @param info
	 * @return
	 */
	private Listructure getTargetListructure(ImportInfo info) {
		Listructure listructure = info.targetInfo.listructure;
		if (listructure == null) {
			// All three structs are created up front in HEADER, PATH, QUERY order, so the layout
			// is fixed even if some stay empty.
			listructure = ListructureFactory.eINSTANCE.createListructure();
			listructure.setProperties(PropertiesFactory.eINSTANCE.createProperties());
			getStruct(listructure, PropertyDataUsageTarget.HEADER);
			getStruct(listructure, PropertyDataUsageTarget.PATH);
			getStruct(listructure, PropertyDataUsageTarget.QUERY);
			info.targetInfo.listructure = listructure;
		}
		return listructure;
	}

	/**
	 * Gets the struct.
	 *
	 * @param listructure
	 * @param property
	 * @return
	 */
	private StructType getStruct(Listructure listructure, PropertyDataUsageTarget property) {
		// Looks a struct up by the enum name and appends a new one only if none exists, so
		// repeated calls return the same struct.
		final String name = property.name();
		for (StructType struct : listructure.getStruct()) {
			if (name.equals(struct.getName())) {
				return struct;
			}
		}
		StructType newStruct = insertDefaults(ListructureFactory.eINSTANCE.createStructType());
		newStruct.setName(name);
		listructure.getStruct().add(newStruct);
		return newStruct;
	}

}
