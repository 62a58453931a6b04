/*
 * Finds unresolvable references in the test model, walking down from a root: a testsuite's
 * scenarios, each scenario's testcase interfaces and stubs, a stub's interface, and an interface's
 * argument and result listructures. Each referenced object that is still a proxy goes into a map
 * with the type it was expected to be, and is logged as an error. Each resolved one is passed by
 * that type to the matching walker, and the walker's map is merged upward.
 * buildMissingResourcesString turns such a map into text.
 */
package com.eltator.eclipse.common.util;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;

public class MissingResourceUtil {

	/**
	 * Listructure is the lowest level, so an argument or result listructure that resolves is not
	 * examined further. A null result is skipped, but every argument is checked.
	 */
	public static final Map<EObject, EltatorTypeEnum> checkMissingResourcesForInterface(
			Interface iface) {
		Map<EObject, EltatorTypeEnum> missingResources = 
			new HashMap<EObject, EltatorTypeEnum>();
		final Iterable<Argument> arguments = iface.getArguments();
		for (Argument argument : arguments) {
			Listructure listructure = argument.getListructure();
			checkMissingResource(listructure, missingResources, EltatorTypeEnum.LISTRUCTURE);
		}
		if (iface.getResult() != null) {
			Listructure listructure = iface.getResult().getListructure();
			checkMissingResource(listructure, missingResources, EltatorTypeEnum.LISTRUCTURE);
		}
		return missingResources;
	}
	
	public static final Map<EObject, EltatorTypeEnum> checkMissingResourcesForTestscenario(
			Testscenario testscenario) {
		Map<EObject, EltatorTypeEnum> missingResources = 
			new HashMap<EObject, EltatorTypeEnum>();
		// All testcases of the scenario share one map, so a proxy key already present is not
		// logged again within this scenario. A testcase without a stubs container contributes only
		// its interface.
		for (Testcase testcase : testscenario.getTestcases().getTestcases()) {
			Interface iface = testcase.getInterface();
			checkMissingResource(iface, missingResources, EltatorTypeEnum.INTERFACE);
			if (testcase.getStubs() != null) {
				for (Stub stub : testcase.getStubs().getStubs()) {
					checkMissingResource(stub, missingResources, EltatorTypeEnum.STUB);
				}
			}
		}
		return missingResources;
	}
	
	public static final Map<EObject, EltatorTypeEnum> checkMissingResourcesForStub(
			Stub stub) {
		Map<EObject, EltatorTypeEnum> missingResources = 
			new HashMap<EObject, EltatorTypeEnum>();
		checkMissingResource(stub.getInterface(), missingResources, EltatorTypeEnum.INTERFACE);
		return missingResources;
	}
	
	public static final Map<EObject, EltatorTypeEnum> checkMissingResourcesForTestsuite(
			Testsuite testsuite) {
		Map<EObject, EltatorTypeEnum> missingResources = 
			new HashMap<EObject, EltatorTypeEnum>();
		// Each resolved scenario fills its own map, which is merged here, so one key can be logged
		// once per scenario that references it.
		for (Testscenario testscenario : testsuite.getTestscenarios()) {
			checkMissingResource(testscenario, missingResources, EltatorTypeEnum.TESTSCENARIO);
		}
		return missingResources;
	}
	
	
	/**
	 * Picks the type from the runtime class of the root. Any other object, null included, yields
	 * an empty map that callers may add to.
	 */
	public static final Map<EObject, EltatorTypeEnum> checkMissingResources(EObject resource) {
		if (resource instanceof Listructure) {
			return checkMissingResources(resource, EltatorTypeEnum.LISTRUCTURE);
		} 
		else if (resource instanceof Interface) {
			return checkMissingResources(resource, EltatorTypeEnum.INTERFACE);
		}
		else if (resource instanceof Testscenario) {
			return checkMissingResources(resource, EltatorTypeEnum.TESTSCENARIO);
		}
		else if (resource instanceof Stub) {
			return checkMissingResources(resource, EltatorTypeEnum.STUB);
		}
		else if (resource instanceof Testsuite) {
			return checkMissingResources(resource, EltatorTypeEnum.TESTSUITE);
		}
		else {
			// Return a mutable map.
			return new HashMap<EObject, EltatorTypeEnum>(0);
		}
	}
	
	/**
	 * Writes one "<type>: <location>" segment per entry, joined by separator with none before the
	 * first. With two entries and separator ", " the result is "A: x, B: y" in the map's iteration
	 * order. An empty map gives an empty string.
	 */
	public static final String buildMissingResourcesString(Map<EObject, EltatorTypeEnum> missingResources, 
			String separator) {
		StringBuilder missingResourcesString = 
			new StringBuilder(missingResources.size() * 50);
		boolean notFirst = false;
		for (Map.Entry<EObject, EltatorTypeEnum> entry : missingResources.entrySet()) {
			if (notFirst) {
				missingResourcesString.append(separator);
			}
			else {
				notFirst = true;
			}
			missingResourcesString.append(entry.getValue().toString());
			missingResourcesString.append(": ");
			final URI uri;
			// A proxy has no resource, so its location comes from the proxy URI.
			if (entry.getKey().eIsProxy()) {
				uri = ((BasicEObjectImpl)entry.getKey()).eProxyURI();
			}
			else {
				uri = entry.getKey().eResource().getURI();
			}
			if (uri.isPlatform()){
				missingResourcesString.append(uri.toPlatformString(true));
			}
			else {
				missingResourcesString.append(uri.toString());
			}
		}
		return missingResourcesString.toString();
	}
	
	
	private static final Map<EObject, EltatorTypeEnum> checkMissingResources(EObject resource, 
			EltatorTypeEnum typeEnum) {
		// LISTRUCTURE and any value without its own case leave the switch and return an empty map,
		// but only the unlisted ones log a warning. The casts rely on the caller pairing each
		// object with its matching type.
		switch (typeEnum) {
		case LISTRUCTURE:
			//Base level type, nothing to check.
			break;
		default:
			EltatorSettings.INSTANCE.getLogger().log("Checking resources can't handle " +
					typeEnum.name() + " type.", LogLevel.WARNING, MissingResourceUtil.class);
			break;
		case INTERFACE:
			return checkMissingResourcesForInterface((Interface)resource);
		case TESTSCENARIO:
			return checkMissingResourcesForTestscenario((Testscenario)resource);
		case STUB:
			return checkMissingResourcesForStub((Stub)resource);
		case TESTSUITE:
			return checkMissingResourcesForTestsuite((Testsuite)resource);
		}
		// Return a mutable map.
		return new HashMap<EObject, EltatorTypeEnum>(0);
	}
	
	
	/**
	 * Records the object if it is still a proxy, otherwise descends into it with the same type.
	 * The containsKey test keeps the first type recorded and logs a key only once per map.
	 */
	private static final void checkMissingResource(EObject object, 
			Map<EObject, EltatorTypeEnum> missingResources,
			EltatorTypeEnum typeEnum) {
		// If the proxy isn't resolvable, it is missing a resource.
		if (object.eIsProxy()) {
			// If the object isn't in the map, log it.
			if (!missingResources.containsKey(object)) {
				missingResources.put(object, typeEnum);
				// The cast requires model objects to extend BasicEObjectImpl.
				BasicEObjectImpl impl = (BasicEObjectImpl)object;
				final URI uri = impl.eProxyURI();
				EltatorSettings.INSTANCE.getLogger().log(
						typeEnum.name() + " " + uri.toString() + " is missing.",
						LogLevel.ERROR, MissingResourceUtil.class);
			}
		}
		// The object is resolved, try to dig deeper.
		else {
			missingResources.putAll(checkMissingResources(object, typeEnum));
		}
	}

	private MissingResourceUtil() { }
}
