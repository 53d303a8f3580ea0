/* Stand-in for the engine's TexturePackLoader, written for this project (reads the TexturePacker XML format from the assets). */
package org.andengine.e.j;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.e.e_2;
import org.andengine.opengl.c.TextureManager;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads files of this form (sizes in pixels, y from the top of the image):
 * <pre>
 * &lt;texture file="menu.png"&gt;
 *     &lt;textureregion id="0" x="0" y="0" width="400" height="160" rotated="false"/&gt;
 * &lt;/texture&gt;
 * </pre>
 * The image file is looked up under the image base path given to a(..) and must exist.
 * javax.xml's SAX parser is used because android.util.Xml's needs a native library that
 * Robolectric does not have.
 */
public class b {
	private final AssetManager assetManager;

	/**
	 * The texture manager is ignored here, unlike the engine's loader, which builds the pack's
	 * texture with it.
	 */
	public b(final AssetManager pAssetManager, final TextureManager pTextureManager) {
		this.assetManager = pAssetManager;
	}

	public a_2 a(final String pXmlAssetPath, final String pImageBasePath) throws org.andengine.e.j.a.a {
		final PackHandler handler = new PackHandler(pImageBasePath);
		try (InputStream in = this.assetManager.open(pXmlAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		} catch (final IOException | SAXException | ParserConfigurationException | IllegalArgumentException e) {
			throw new org.andengine.e.j.a.a("Cannot read the texture pack '" + pXmlAssetPath + "'", e);
		}
		if (handler.texture == null) {
			throw new org.andengine.e.j.a.a("The texture pack '" + pXmlAssetPath + "' has no <texture> element");
		}
		return new a_2(handler.texture, handler.regions);
	}

	private final class PackHandler extends DefaultHandler {
		private final String imageBasePath;
		final j regions = new j();
		PackTexture texture;

		PackHandler(final String pImageBasePath) {
			this.imageBasePath = pImageBasePath;
		}

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes)
				throws SAXException {
			final String name = pLocalName.isEmpty() ? pQualifiedName : pLocalName;
			if (name.equals("texture")) {
				final String imagePath = this.imageBasePath + e_2.a(pAttributes, "file");
				try {
					// Here the image is only checked to exist, unlike the engine's loader, which
					// decodes it into the texture.
					b.this.assetManager.open(imagePath).close();
				} catch (final IOException e) {
					throw new SAXException("Cannot read the image asset '" + imagePath + "'", e);
				}
				this.texture = new PackTexture();
			} else if (name.equals("textureregion")) {
				final int id = e_2.c(pAttributes, "id");
				this.regions.add(id, new i(this.texture, e_2.c(pAttributes, "x"), e_2.c(pAttributes, "y"),
						e_2.c(pAttributes, "width"), e_2.c(pAttributes, "height"),
						Boolean.parseBoolean(pAttributes.getValue("rotated"))));
			}
		}
	}
}
