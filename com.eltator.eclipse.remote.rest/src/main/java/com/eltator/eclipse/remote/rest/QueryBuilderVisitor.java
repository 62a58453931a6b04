/*
 * Collects query parameters for a REST call from a testcase's input data and turns them into a
 * query string. visit(Testcase) walks the interface arguments and, for each one whose usage target
 * is TARGET, visits the input argument at the same index. visitAtomic stores each named atomic
 * value marked QUERY in the shared queryMap, and once the loop ends the map is handed to
 * URIUtil.convertToQuery.
 */
package com.eltator.eclipse.remote.rest;

import com.eltator.eclipse.common.util.URIUtil;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Implementation of a data visitor which creates a query-map for the rest interface out of the structure declared in the testcase.
 */
public class QueryBuilderVisitor extends DataVisitorImpl {
    /**
     * Filled by visitAtomic and read by visit(Testcase); nothing in this class clears it, so
     * entries from earlier visits remain.
     */
    private final Map<String, Object> queryMap = new HashMap<>();

    @Override
    public String visit(Testcase testcase) throws Exception {

        //visit only query-arguments which are part of the input-parameters
        EList<Argument> ifaceArguments = testcase.getInterface().getArguments();
        // Index i is used for both the interface arguments and getInputUi(), so the two lists must
        // line up position by position.
        for (int i = 0; i < ifaceArguments.size(); i++) {
            //remote specific property
            String usageTarget = PropertiesUtils.getStringProperty(ifaceArguments.get(i).getProperties(),
                    PropertiesUtils.PropertyEnum.USAGE_TARGET);
            if (RestConnector.PropertyArgumentUsageTarget.TARGET.name().equals(usageTarget)) {
                visit((com.eltator.eclipse.core.model.xml.data.Argument) testcase.getInputUi().get(i));
            }
        }

        return URIUtil.convertToQuery(queryMap);
    }

    @Override
    public Object visit(Parameters parameters) throws Exception {
        //the parameters are the root elements of the parameter tree
        for (FeatureMap.Entry entry : parameters.getParameters()) {
            Data data = (Data) entry.getValue();
            // Only IN and INOUT parameters are descended into; any other usage skips the entry
            // together with everything beneath it.
            switch (PropertiesUtils.getUsage(data.getBaseTypeExtension().getProperties())) {
                case IN:
                case INOUT:
                    visit(entry);
                    break;

                default:
                    break;
            }
        }
        return null;
    }

    protected Object visitAtomic(Atomic atomic) {
        //remote specific property
        String usageTarget = PropertiesUtils.getStringProperty(
                atomic.getBaseTypeExtension().getProperties(), PropertiesUtils.PropertyEnum.USAGE_TARGET);
        // Example: an atomic named "page" marked QUERY with effective value 2 adds page=2; a null
        // value adds nothing, and a later atomic with the same name overwrites the earlier entry.
        if (RestConnector.PropertyDataUsageTarget.QUERY.name().equals(usageTarget)) {
            Object value = atomic.getEffectiveValue();
            if (value != null) {
                queryMap.put(atomic.getName(), value);
            }
        }
        return null;
    }
}
