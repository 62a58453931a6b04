/*
 * EMF model object for one test case, holding its stored features (properties, description,
 * interface reference, input and output argument lists, result, check conditions, stubs, alias,
 * id) and deriving editable views from them. The views inputUi, outputUi and resultUi are built by
 * converting each interface argument's Listructure into a data Argument and filling it from the
 * matching stored testcase argument through TestcaseFillDataStructureVisitor. Built views are
 * cached in fields and reused, and getDataIdMap indexes the input view's data by persistent id.
 * The reflective eGet, eSet, eUnset and eIsSet methods route each feature ID to the typed
 * accessors, and the view getters need the interface to be set before they are called.
 */
package com.eltator.eclipse.core.model.xml.testcase.impl;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.testcase.Checkconditions;
import com.eltator.eclipse.core.model.xml.testcase.Stubs;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseVisitor;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseElementMigrationInfo;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseFillDataStructureVisitor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Containment features use an inverse handshake (eInverseAdd/eInverseRemove), while the interface
 * is a plain reference that may be a proxy.
 */
public class TestcaseImpl extends EObjectImpl implements Testcase {

    /**
     * Lookup from persistent-data id to data node in the input view; filled on the first
     * getDataIdMap call and afterwards returned as is.
     */
    protected Map<String, Data> dataIdMap;

    /**
     * Cached derived views. inputUi and outputUi are rebuilt whenever they are null or empty,
     * while resultUi is kept once it is non-null.
     */
    protected EList<Argument> inputUi;
    protected EList<Argument> outputUi;
    protected Argument resultUi;
  
    /**
     * The EDEFAULT constants are the values eUnset restores and that eIsSet compares against; all
     * are null here.
     */
    protected static final String DESCRIPTION_EDEFAULT = null;
    protected Properties properties;
    protected String description = DESCRIPTION_EDEFAULT;
    /**
     * Non-containment reference that can hold an unresolved proxy until getInterface resolves it.
     */
    protected Interface interface_;
    /**
     * Stored per-argument values, kept index-parallel to the interface's argument list by
     * generateVolatileData; both lists are created on first access.
     */
    protected EList<com.eltator.eclipse.core.model.xml.testcase.Argument> input;
    protected EList<com.eltator.eclipse.core.model.xml.testcase.Argument> output;

    protected com.eltator.eclipse.core.model.xml.testcase.Argument result;
    protected Checkconditions checkconditions;
    protected Stubs stubs;
    protected static final String ALIAS_EDEFAULT = null;
    protected String alias = ALIAS_EDEFAULT;
    protected static final String ID_EDEFAULT = null;
    protected String id = ID_EDEFAULT;
    /**
     * Used only by eIsSet for the derived name feature, which has no field of its own.
     */
    protected static final String NAME_EDEFAULT = null;

    protected TestcaseImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return TestcasePackage.Literals.TESTCASE;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    /**
     * Swaps the field without touching the inverse side and queues a SET notification, starting a
     * new chain when msgs is null. setProperties and eInverseRemove call it; the caller must
     * dispatch the returned chain.
     */
    public NotificationChain basicSetProperties(Properties newProperties, NotificationChain msgs) {
        Properties oldProperties = properties;
        properties = newProperties;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    TestcasePackage.TESTCASE__PROPERTIES, oldProperties, newProperties);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setProperties(Properties newProperties) {
        // On a real change, the old child is detached and the new one attached first so each gets
        // this object as container, then the field is set and all queued notifications go out in
        // one dispatch. Setting the same value still sends a SET with equal old and new values.
        if (newProperties != properties) {
            NotificationChain msgs = null;
            if (properties != null)
                msgs = ((InternalEObject) properties).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - TestcasePackage.TESTCASE__PROPERTIES, null, msgs);
            if (newProperties != null)
                msgs = ((InternalEObject) newProperties).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - TestcasePackage.TESTCASE__PROPERTIES, null, msgs);
            msgs = basicSetProperties(newProperties, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__PROPERTIES, newProperties, newProperties));
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__DESCRIPTION, oldDescription, description));
    }

    @Override
    public Interface getInterface() {
        // A proxy is replaced by the resolved object on first read, and listeners get a RESOLVE
        // notification only if resolution actually produced a different object.
        if (interface_ != null && interface_.eIsProxy()) {
            InternalEObject oldInterface = (InternalEObject) interface_;
            interface_ = (Interface) eResolveProxy(oldInterface);
            if (interface_ != oldInterface) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, TestcasePackage.TESTCASE__INTERFACE, oldInterface, interface_));
            }
        }
        return interface_;
    }

    /**
     * Returns the stored reference without resolving a proxy; eGet uses it when resolve is false.
     */
    public Interface basicGetInterface() {
        return interface_;
    }

    /**
     * Plain reference: no inverse handshake, only a SET notification.
     */
    @Override
    public void setInterface(Interface newInterface) {
        Interface oldInterface = interface_;
        interface_ = newInterface;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__INTERFACE, oldInterface, interface_));
    }

    @Override
    public EList<com.eltator.eclipse.core.model.xml.testcase.Argument> getInput() {
        if (input == null) {
            // A containment list makes this test case the container of each added argument and
            // removes the argument from any previous container.
            input = new EObjectContainmentEList<com.eltator.eclipse.core.model.xml.testcase.Argument>(com.eltator.eclipse.core.model.xml.testcase.Argument.class, this, TestcasePackage.TESTCASE__INPUT);
        }
        return input;
    }

    @Override
    public EList<com.eltator.eclipse.core.model.xml.testcase.Argument> getOutput() {
        if (output == null) {
            output = new EObjectContainmentEList<com.eltator.eclipse.core.model.xml.testcase.Argument>(com.eltator.eclipse.core.model.xml.testcase.Argument.class, this, TestcasePackage.TESTCASE__OUTPUT);
        }
        return output;
    }

    @Override
    public com.eltator.eclipse.core.model.xml.testcase.Argument getResult() {
        return result;
    }

    /**
     * Same chain pattern as basicSetProperties, for the contained result argument.
     */
    public NotificationChain basicSetResult(com.eltator.eclipse.core.model.xml.testcase.Argument newResult, NotificationChain msgs) {
        com.eltator.eclipse.core.model.xml.testcase.Argument oldResult = result;
        result = newResult;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    TestcasePackage.TESTCASE__RESULT, oldResult, newResult);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setResult(com.eltator.eclipse.core.model.xml.testcase.Argument newResult) {
        // Same handshake as setProperties: detach old, attach new, set, then dispatch once.
        if (newResult != result) {
            NotificationChain msgs = null;
            if (result != null)
                msgs = ((InternalEObject) result).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - TestcasePackage.TESTCASE__RESULT, null, msgs);
            if (newResult != null)
                msgs = ((InternalEObject) newResult).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - TestcasePackage.TESTCASE__RESULT, null, msgs);
            msgs = basicSetResult(newResult, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__RESULT, newResult, newResult));
    }

    @Override
    public Checkconditions getCheckconditions() {
        return checkconditions;
    }

    /**
     * Queues the check-conditions SET notification into the caller's chain without any inverse
     * handshake.
     */
    public NotificationChain basicSetCheckconditions(Checkconditions newCheckconditions, NotificationChain msgs) {
        Checkconditions oldCheckconditions = checkconditions;
        checkconditions = newCheckconditions;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__CHECKCONDITIONS, oldCheckconditions, newCheckconditions);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setCheckconditions(Checkconditions newCheckconditions) {
        // Detach the old check conditions, attach the new ones, set the field, then dispatch once.
        if (newCheckconditions != checkconditions) {
            NotificationChain msgs = null;
            if (checkconditions != null)
                msgs = ((InternalEObject) checkconditions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TestcasePackage.TESTCASE__CHECKCONDITIONS, null, msgs);
            if (newCheckconditions != null)
                msgs = ((InternalEObject) newCheckconditions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TestcasePackage.TESTCASE__CHECKCONDITIONS, null, msgs);
            msgs = basicSetCheckconditions(newCheckconditions, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__CHECKCONDITIONS, newCheckconditions, newCheckconditions));
    }

    @Override
    public Stubs getStubs() {
        return stubs;
    }

    /**
     * Queues the stubs SET notification into the caller's chain without any inverse handshake.
     */
    public NotificationChain basicSetStubs(Stubs newStubs, NotificationChain msgs) {
        Stubs oldStubs = stubs;
        stubs = newStubs;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__STUBS, oldStubs, newStubs);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setStubs(Stubs newStubs) {
        // Same detach, attach, set and dispatch order as the other containment setters.
        if (newStubs != stubs) {
            NotificationChain msgs = null;
            if (stubs != null)
                msgs = ((InternalEObject) stubs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TestcasePackage.TESTCASE__STUBS, null, msgs);
            if (newStubs != null)
                msgs = ((InternalEObject) newStubs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TestcasePackage.TESTCASE__STUBS, null, msgs);
            msgs = basicSetStubs(newStubs, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__STUBS, newStubs, newStubs));
    }

    @Override
    public EList<Argument> getInputUi() {
        // Default view: arrays are not pre-initialized and no migration info is passed.
        return getInputUi(false);
    }

    @Override
    public EList<Argument> getInputUi(boolean initializeArrays) {
    	return getInputUi(initializeArrays, null);
    }

    /**
     * An empty cached list counts as not built, so an interface with zero arguments causes a
     * rebuild, again empty, on every call.
     */
    public EList<Argument> getInputUi(boolean initializeArrays, TestcaseElementMigrationInfo info) {
        if (inputUi == null || inputUi.isEmpty()) {
            inputUi = generateVolatileData(TestcasePackage.Literals.TESTCASE__INPUT_UI, initializeArrays, info);
        }
        return inputUi;
    }

    /**
     * Builds the input or output view for the given feature, growing the stored input or output
     * list as needed. The interface must be non-null because its argument list is read directly.
     */
    private EList<Argument> generateVolatileData(EStructuralFeature feature, boolean initializeArrays, TestcaseElementMigrationInfo info) {
        // Only the two view features are accepted; anything else is rejected before any list is
        // created or modified.
        if (!TestcasePackage.Literals.TESTCASE__INPUT_UI.equals(feature) &&
                !TestcasePackage.Literals.TESTCASE__OUTPUT_UI.equals(feature)) {
             throw new IllegalArgumentException("wrong feature"); //$NON-NLS-1$
        }
        
        String prefix = "";
        
        Interface iface =getInterface();
        
        // The new list is a containment list under the view feature, so each data argument added
        // later is owned by this test case.
        EList<Argument> list = new EObjectContainmentEList<Argument>(Argument.class, this, feature.getFeatureID());
        for (int i = 0; i < iface.getArguments().size(); i++) {

        	com.eltator.eclipse.core.model.xml.testcase.Argument testcaseArgument;

        	if (TestcasePackage.Literals.TESTCASE__INPUT_UI.equals(feature)) {
        		// Indices are visited in order and at most one entry is appended per index, so the
        		// stored list always reaches index i. Example: with one stored input and three
        		// interface arguments, i=0 uses the existing entry and i=1 and i=2 each append
        		// one, ending with three.
        		if (getInput().size() <= i) {
        			getInput().add(TestcaseFactory.eINSTANCE.createArgument());
        		}
        		prefix = "input";
        		testcaseArgument = getInput().get(i);
        	}
        	else if (TestcasePackage.Literals.TESTCASE__OUTPUT_UI.equals(feature)) {
        		if (getOutput().size() <= i) {
            		getOutput().add(TestcaseFactory.eINSTANCE.createArgument());
            	}
            	prefix = "output";
            	testcaseArgument = getOutput().get(i);
        	}
        	else {
        		throw new IllegalArgumentException("Given feature is neither input nor output: " + feature);
        	}
        	
            // Builds a path such as "input.arg2" or "output.arg0" that the fill visitor receives
            // with each argument.
            prefix = prefix + ".arg" + i;

            // The stored argument's structure is overwritten with the interface argument's
            // Listructure on every rebuild.
            testcaseArgument.setListructure(iface.getArguments().get(i).getListructure());

            com.eltator.eclipse.core.model.xml.iface.Argument interfaceArgument = iface.getArguments().get(i);
            Listructure listructure = interfaceArgument.getListructure();
            
            // A fresh data tree is created from the interface structure; initializeArrays is
            // passed through to the conversion.
            Argument dataArgument = listructure.convertToArgument(initializeArrays);

            // One visitor per argument carries the interface argument, path prefix, migration info
            // and stored argument into every top-level parameter.
            TestcaseFillDataStructureVisitor visitor =
            		new TestcaseFillDataStructureVisitor(interfaceArgument, prefix, info, testcaseArgument);

            for (FeatureMap.Entry entry : dataArgument.getParameters().getParameters()) {
                Data data = (Data) entry.getValue();
                // A failure in one parameter is printed and skipped, so the remaining parameters
                // and arguments are still built.
                try {
                    data.accept(visitor );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Adding to the containment list gives this test case ownership of the data argument.
            list.add(dataArgument);
        }
        return list;
    }

    /**
     * The map is built only once, so info only has an effect if the input view still has to be
     * generated during this first call.
     */
    public Map<String, Data> getDataIdMap(final TestcaseElementMigrationInfo info) {
        if(dataIdMap==null) {
            dataIdMap = new HashMap<String, Data>();
            DataVisitor visitor = new DataVisitor() {

                @Override
                public Object visit(Struct struct) throws Exception {
                    return visitContainer(struct);
                }

                @Override
                public Object visit(Array array) throws Exception {
                    return visitContainer(array);
                }

                // Recurses depth-first through struct and array elements, recording the container
                // itself when it has persistent data. With a repeated id, the node visited last
                // wins.
                private Object visitContainer(ContainerData container) throws Exception {
                    if(container.getPersistentData()!=null) {
                        dataIdMap.put(container.getPersistentData().getId(), container);
                    }

                    for (FeatureMap.Entry e : container.getElements()) {
                        Data data = (Data) e.getValue();
                        data.accept(this);
                    }
                    return null;
                }

                @Override
                public Object visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
                    return visitAtomic(string);
                }

                @Override
                public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
                    return visitAtomic(bool);
                }

                @Override
                public Object visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
                    return visitAtomic(number);
                }

                // Leaves (string, boolean, number) are recorded only when they carry persistent
                // data; others are skipped.
                public Object visitAtomic(Atomic number) throws Exception {
                    if(number.getPersistentData()!=null) {
                        dataIdMap.put(number.getPersistentData().getId(), number);
                    }
                    return null;
                }
            };

            // Indexes the input view only, built without array pre-initialization if it is not
            // cached yet.
            EList<Argument> inputs = getInputUi(false,info);

            for(Argument arg: inputs) {
                for (FeatureMap.Entry entry : arg.getParameters().getParameters()) {
                    Data data = (Data) entry.getValue();
                    // A failing parameter is printed and skipped, so the map may be partial.
                    try {
                        data.accept(visitor );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return dataIdMap;
    }

    @Override
    public EList<Argument> getOutputUi() {
        return getOutputUi(false);
    }
    
    @Override
    public EList<Argument> getOutputUi(boolean initializeArrays) {
        if (outputUi == null || outputUi.isEmpty()) {
            
        	outputUi = generateVolatileData(TestcasePackage.Literals.TESTCASE__OUTPUT_UI, initializeArrays, null);
        }
        return outputUi;
    }

    @Override
    public Argument getResultUi() {
        // Built only once it succeeds. If the interface has no result or the result has no
        // Listructure, the view stays null and the check runs again on the next call.
        if (resultUi == null) {
            Interface iface = getInterface();
            if (iface.getResult() != null && iface.getResult().getListructure() != null) {
                com.eltator.eclipse.core.model.xml.iface.Argument interfaceArgument = iface.getResult();
                com.eltator.eclipse.core.model.xml.testcase.Argument testcaseArgument = getResult();
                // A missing stored result is created and set through setResult, which fires the
                // usual containment notifications.
                if (testcaseArgument == null) {
                    testcaseArgument = TestcaseFactory.eINSTANCE.createArgument();
                    setResult(testcaseArgument);
                }
                Listructure listructure = interfaceArgument.getListructure();
                // Uses the no-argument conversion, so array initialization follows that overload
                // rather than a caller's choice.
                Argument dataArgument = listructure.convertToArgument();
                
                for (FeatureMap.Entry entry : dataArgument.getParameters().getParameters()) {
                	
                    // A fresh visitor is made for each top-level parameter, all using the fixed
                    // path prefix "result" and no migration info.
                    TestcaseFillDataStructureVisitor visitor =
                    		new TestcaseFillDataStructureVisitor(interfaceArgument, "result", null, testcaseArgument);
                	
                    Data data = (Data) entry.getValue();
                    try {
                        data.accept(visitor );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The cached result view is held only in the field and is not placed in a
                // containment list.
                resultUi = dataArgument;
            }
        }
        return resultUi;
    }

    /**
     * The result view is derived only. Because of this, eSet, eUnset and eInverseRemove for
     * RESULT_UI throw UnsupportedOperationException.
     */
    public NotificationChain basicSetResultUi(Argument newResultUi, NotificationChain msgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setResultUi(Argument newResultUi) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public void setAlias(String newAlias) {
        String oldAlias = alias;
        alias = newAlias;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__ALIAS, oldAlias, alias));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.TESTCASE__ID, oldId, id));
    }

    @Override
    public String getName() {
        // The name is derived from the id, so without an id there is no name.
        if(id==null) {
            return null;
        }
        // The id is URI-decoded and the part after the last '#' is taken. Example:
        // "cases.xml#Case%201" decodes to "cases.xml#Case 1" and yields "Case 1"; an id without
        // '#' is returned whole after decoding.
        String name = URI.decode(id);
        int index = name.lastIndexOf('#');
        if(index!=-1) {
            return name.substring(index+1);
        }
        else {
            return name;
        }
    }

    /**
     * Called when a contained child leaves this object: single-valued features are cleared through
     * their basicSet methods and list features drop the child without a new handshake.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case TestcasePackage.TESTCASE__PROPERTIES:
                return basicSetProperties(null, msgs);
            case TestcasePackage.TESTCASE__INPUT:
                return ((InternalEList<?>)getInput()).basicRemove(otherEnd, msgs);
            case TestcasePackage.TESTCASE__OUTPUT:
                return ((InternalEList<?>)getOutput()).basicRemove(otherEnd, msgs);
            case TestcasePackage.TESTCASE__RESULT:
                return basicSetResult(null, msgs);
            case TestcasePackage.TESTCASE__CHECKCONDITIONS:
                return basicSetCheckconditions(null, msgs);
            case TestcasePackage.TESTCASE__STUBS:
                return basicSetStubs(null, msgs);
            case TestcasePackage.TESTCASE__INPUT_UI:
                // Calling getInputUi here may build the view first if it is null or empty.
                return ((InternalEList<?>)getInputUi()).basicRemove(otherEnd, msgs);
            case TestcasePackage.TESTCASE__OUTPUT_UI:
                return ((InternalEList<?>)getOutputUi()).basicRemove(otherEnd, msgs);
            case TestcasePackage.TESTCASE__RESULT_UI:
                return basicSetResultUi(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read routing each feature ID to its getter. Reading a view feature can build that
     * view.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case TestcasePackage.TESTCASE__PROPERTIES:
                return getProperties();
            case TestcasePackage.TESTCASE__DESCRIPTION:
                return getDescription();
            case TestcasePackage.TESTCASE__INTERFACE:
                // resolve decides whether an interface proxy is resolved or returned as is.
                if (resolve)
                    return getInterface();
                return basicGetInterface();
            case TestcasePackage.TESTCASE__INPUT:
                return getInput();
            case TestcasePackage.TESTCASE__OUTPUT:
                return getOutput();
            case TestcasePackage.TESTCASE__RESULT:
                return getResult();
            case TestcasePackage.TESTCASE__CHECKCONDITIONS:
                return getCheckconditions();
            case TestcasePackage.TESTCASE__STUBS:
                return getStubs();
            case TestcasePackage.TESTCASE__INPUT_UI:
                return getInputUi();
            case TestcasePackage.TESTCASE__OUTPUT_UI:
                return getOutputUi();
            case TestcasePackage.TESTCASE__RESULT_UI:
                return getResultUi();
            case TestcasePackage.TESTCASE__ALIAS:
                return getAlias();
            case TestcasePackage.TESTCASE__ID:
                return getId();
            case TestcasePackage.TESTCASE__NAME:
                return getName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write: single-valued features go through their setters, and list features are
     * replaced by clearing and then adding all given elements.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case TestcasePackage.TESTCASE__PROPERTIES:
                setProperties((Properties)newValue);
                return;
            case TestcasePackage.TESTCASE__DESCRIPTION:
                setDescription((String)newValue);
                return;
            case TestcasePackage.TESTCASE__INTERFACE:
                setInterface((Interface)newValue);
                return;
            case TestcasePackage.TESTCASE__INPUT:
                getInput().clear();
                getInput().addAll((Collection<? extends com.eltator.eclipse.core.model.xml.testcase.Argument>)newValue);
                return;
            case TestcasePackage.TESTCASE__OUTPUT:
                getOutput().clear();
                getOutput().addAll((Collection<? extends com.eltator.eclipse.core.model.xml.testcase.Argument>)newValue);
                return;
            case TestcasePackage.TESTCASE__RESULT:
                setResult((com.eltator.eclipse.core.model.xml.testcase.Argument)newValue);
                return;
            case TestcasePackage.TESTCASE__CHECKCONDITIONS:
                setCheckconditions((Checkconditions)newValue);
                return;
            case TestcasePackage.TESTCASE__STUBS:
                setStubs((Stubs)newValue);
                return;
            case TestcasePackage.TESTCASE__INPUT_UI:
                getInputUi().clear();
                getInputUi().addAll((Collection<? extends Argument>)newValue);
                return;
            case TestcasePackage.TESTCASE__OUTPUT_UI:
                getOutputUi().clear();
                getOutputUi().addAll((Collection<? extends Argument>)newValue);
                return;
            case TestcasePackage.TESTCASE__RESULT_UI:
                setResultUi((Argument)newValue);
                return;
            case TestcasePackage.TESTCASE__ALIAS:
                setAlias((String)newValue);
                return;
            case TestcasePackage.TESTCASE__ID:
                setId((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each feature to its EDEFAULT or null, or empties its list; unknown IDs go to the
     * superclass.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case TestcasePackage.TESTCASE__PROPERTIES:
                setProperties((Properties)null);
                return;
            case TestcasePackage.TESTCASE__DESCRIPTION:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case TestcasePackage.TESTCASE__INTERFACE:
                setInterface((Interface)null);
                return;
            case TestcasePackage.TESTCASE__INPUT:
                getInput().clear();
                return;
            case TestcasePackage.TESTCASE__OUTPUT:
                getOutput().clear();
                return;
            case TestcasePackage.TESTCASE__RESULT:
                setResult((com.eltator.eclipse.core.model.xml.testcase.Argument)null);
                return;
            case TestcasePackage.TESTCASE__CHECKCONDITIONS:
                setCheckconditions((Checkconditions)null);
                return;
            case TestcasePackage.TESTCASE__STUBS:
                setStubs((Stubs)null);
                return;
            case TestcasePackage.TESTCASE__INPUT_UI:
                getInputUi().clear();
                return;
            case TestcasePackage.TESTCASE__OUTPUT_UI:
                getOutputUi().clear();
                return;
            case TestcasePackage.TESTCASE__RESULT_UI:
                setResultUi((Argument)null);
                return;
            case TestcasePackage.TESTCASE__ALIAS:
                setAlias(ALIAS_EDEFAULT);
                return;
            case TestcasePackage.TESTCASE__ID:
                setId(ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Stored lists count as set only when created and non-empty. The view and name features are
     * computed here, so asking about them can build a view or decode the id.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case TestcasePackage.TESTCASE__PROPERTIES:
                return properties != null;
            case TestcasePackage.TESTCASE__DESCRIPTION:
                // With a null default this reduces to checking whether the field is non-null.
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case TestcasePackage.TESTCASE__INTERFACE:
                return interface_ != null;
            case TestcasePackage.TESTCASE__INPUT:
                return input != null && !input.isEmpty();
            case TestcasePackage.TESTCASE__OUTPUT:
                return output != null && !output.isEmpty();
            case TestcasePackage.TESTCASE__RESULT:
                return result != null;
            case TestcasePackage.TESTCASE__CHECKCONDITIONS:
                return checkconditions != null;
            case TestcasePackage.TESTCASE__STUBS:
                return stubs != null;
            case TestcasePackage.TESTCASE__INPUT_UI:
                return !getInputUi().isEmpty();
            case TestcasePackage.TESTCASE__OUTPUT_UI:
                return !getOutputUi().isEmpty();
            case TestcasePackage.TESTCASE__RESULT_UI:
                return getResultUi() != null;
            case TestcasePackage.TESTCASE__ALIAS:
                return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
            case TestcasePackage.TESTCASE__ID:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case TestcasePackage.TESTCASE__NAME:
                return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy shows only the superclass text, which carries its proxy URI, rather than
        // unloaded attribute values.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (description: ");
        result.append(description);
        result.append(", alias: ");
        result.append(alias);
        result.append(", id: ");
        result.append(id);
        result.append(')');
        return result.toString();
    }

	/**
	 * Double dispatch: the visitor's overload for test cases receives this object, and any
	 * exception it throws reaches the caller.
	 */
	@Override
	public void accept(TestcaseVisitor visitor) throws Exception {
		visitor.visit(this);
	}

} //TestcaseImpl
