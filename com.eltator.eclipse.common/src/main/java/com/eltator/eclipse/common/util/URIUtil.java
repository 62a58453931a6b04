/*
 * Converts EMF platform resource URIs into file URIs under the workspace root's location, and
 * builds URL-encoded query strings from maps.
 */
package com.eltator.eclipse.common.util;

import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;

public class URIUtil {
	public static URI convertToFileURI(URI uri) {
		if (uri.isPlatformResource()) {
			URI workspaceURI = URI.createURI(ResourcesPlugin.getWorkspace().getRoot().getLocationURI().toString());
			// Example: platform:/resource/proj/a.xml becomes /proj/a.xml here, which is appended
			// to the root location, so file:/ws gives file:/ws/proj/a.xml; other URIs pass through
			// unchanged.
			URI workspaceRelativeResourceURI = uri.replacePrefix(
					URI.createPlatformResourceURI("/", true), URI.createURI("/"));
			return URI.createURI(workspaceURI.toString() + workspaceRelativeResourceURI.toString());
		}
		return uri;
	}

	public static String convertToFileURIString(URI uri) {
		return convertToFileURI(uri).toString();
	}

	public static String convertToQuery(Map<String, ? extends Object> map) {
		StringBuilder sb = new StringBuilder();
		// An empty map leaves only this '?', which the final deletion removes, giving an empty
		// string.
		sb.append('?');
		for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
			try {
				// Keys and values are encoded as UTF-8 form data, so {a=1, b="x y"} gives
				// ?a=1&b=x+y in the map's iteration order; a null value becomes the text null.
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
				sb.append('=');
				sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				sb.append('&');
			} catch (UnsupportedEncodingException e) {
				EltatorSettings.INSTANCE.getLogger().log(e, URIUtil.class);
			}
		}
		// Remove trailing ampersand.
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

}
