/* Stand-in for the engine's SimpleLevelLoader, written for this project (parses level XML from the assets synchronously). */
package org.andengine.e.f.b;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.c.c_2;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * For every element, calls the entity loader registered for its name with the entity built for
 * the enclosing element as parent. A non-null result is attached to a non-null parent and becomes
 * the parent of the nested elements. An element whose name has no loader is an error.
 */
public class b {
	private final Map<String, org.andengine.e.f.a_2<? super a>> loaders = new HashMap<>();

	/**
	 * The manager is ignored here, unlike the engine's SimpleLevelLoader, which hands it to entity
	 * loaders through their data.
	 */
	public b(final org.andengine.opengl.d.e pVertexBufferObjectManager) {
	}

	/** Registers the loader under each of its element names. */
	public void a(final org.andengine.e.f.a_2<? super a> pEntityLoader) {
		for (final String name : pEntityLoader.getEntityNames()) {
			this.loaders.put(name, pEntityLoader);
		}
	}

	/** Loads the level file at this asset path; any failure is thrown unchecked. */
	public void a(final AssetManager pAssetManager, final String pAssetPath) {
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new LevelHandler(new a()));
		} catch (final IOException | SAXException | ParserConfigurationException e) {
			throw new RuntimeException("Cannot load the level '" + pAssetPath + "'", e);
		}
	}

	private final class LevelHandler extends DefaultHandler {
		private final a data;
		/** The entity of each open element, innermost last; null where a loader returned none. */
		private final List<c_2> entities = new ArrayList<>();

		LevelHandler(final a pData) {
			this.data = pData;
		}

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes)
				throws SAXException {
			final String name = pLocalName.isEmpty() ? pQualifiedName : pLocalName;
			final org.andengine.e.f.a_2<? super a> loader = b.this.loaders.get(name);
			if (loader == null) {
				throw new SAXException("No entity loader is registered for <" + name + ">");
			}
			final c_2 parent = this.entities.isEmpty() ? null : this.entities.get(this.entities.size() - 1);
			final c_2 entity = loader.a(name, parent, pAttributes, this.data);
			if (entity != null && parent != null) {
				parent.b(entity);
			}
			this.entities.add(entity);
		}

		@Override
		public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
			this.entities.remove(this.entities.size() - 1);
		}
	}
}
