/*
 * Holds one parsed DOM document and one compiled XPath expression, and evaluates that expression
 * against that document as a string. A static parser factory and a static XPath factory are shared
 * by every instance. The document can come from a DOM, a URI string or an Eclipse workspace file,
 * and the expression from a precompiled constant or a string. Both must be set before evaluating,
 * in either order. Each throwing method has a Secure variant that logs the failure and leaves the
 * matching field null instead of throwing.
 */
package com.eltator.eclipse.common.util;

import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.resources.IFile;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class SimpleXPathEvaluator {

	private static final DocumentBuilderFactory FACTORY_DOM = DocumentBuilderFactory.newInstance();
	static {
		FACTORY_DOM.setNamespaceAware(false);
		// Parsed documents must not pull in external entities or DTDs.
		try {
			// If the parser rejects a feature, the exception is logged and the features after it
			// in this block are not applied.
			FACTORY_DOM.setFeature("http://xml.org/sax/features/external-general-entities", false);
			FACTORY_DOM.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			FACTORY_DOM.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, SimpleXPathEvaluator.class);
		}
	}
	private static final XPathFactory FACTORY_XPATH;

	static {
		// This block must stay above the expression constants below, because static initializers
		// run in textual order and compileExpr reads this field.
		FACTORY_XPATH = XPathFactory.newInstance();
	}

	public static final XPathExpression XPATH_NAME = compileExpr("/*/@name");
	public static final XPathExpression XPATH_ALIAS = compileExpr("/*/@alias");
	public static final XPathExpression XPATH_DESCRIPTION = compileExpr("/*/description/text()");
	
	/**
	 * Returns null after logging when the expression does not compile, so a constant built from a
	 * bad expression is null.
	 */
	private static final XPathExpression compileExpr(String xPath) {
		XPathExpression expr = null;
		try {
			expr = FACTORY_XPATH.newXPath().compile(xPath);
		} catch (XPathExpressionException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, SimpleXPathEvaluator.class);
		}
		return expr;
	}

	private Document doc = null;
	private XPathExpression exp = null;

	public SimpleXPathEvaluator() {
	}

	/**
	 * Requires both fields to be set; with a null expression this throws NullPointerException. A
	 * missing node yields an empty string, e.g. XPATH_NAME on a root element without a name
	 * attribute gives "".
	 */
	public String evaluateXPathForString() throws XPathExpressionException {
        return exp.evaluate(doc);
    }
	
	public String evaluateXPathForStringSecure() {
		if (doc != null && exp != null) {
			String val = null;
			try {
				val = evaluateXPathForString();
			} catch (XPathExpressionException e) {
				EltatorSettings.INSTANCE.getLogger().log(e, this);
			}
			return val;
		}
		return null;
	}
	
	public void setDocument(Document doc) {
		this.doc = doc;
	}
	
	public void setDocument(String uri) throws ParserConfigurationException, SAXException, IOException{
		DocumentBuilder builderDoc = FACTORY_DOM.newDocumentBuilder();
        // The field changes only after a successful parse, so a failed call keeps the earlier
        // document.
        doc = builderDoc.parse(uri);
	}

	public void setDocumentSecure(String uri) {
		try {
			setDocument(uri);
		} catch (ParserConfigurationException e) {
			// Cleared so that a later secure evaluation returns null instead of reading the
			// previous document.
			doc = null;
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		} catch (SAXException e) {
			doc = null;
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		} catch (IOException e) {
			doc = null;
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		}
	}

	public void setDocument(IFile file) throws ParserConfigurationException, SAXException, IOException {
        setDocument(file.getRawLocationURI().toString());
	}
	
	public void setDocumentSecure(IFile file) {
		setDocumentSecure(file.getRawLocationURI().toString());
	}

	public void setXPath(XPathExpression xPath) {
		this.exp = xPath;
	}

	public void setXPath(String xPath) throws XPathExpressionException {
		XPath xpath = FACTORY_XPATH.newXPath();
		this.exp = xpath.compile(xPath);
	}

	public void setXPathSecure(String xPath) {
		try {
			setXPath(xPath);
		} catch (XPathExpressionException e) {
			this.exp = null;
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		}
	}
}
