package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Textured quad drawn through fixed-function OpenGL ES 1.0 client arrays.
 */
public final class Sprite
{
    private int[] textureIds = new int[1];
    private FloatBuffer vertexBuffer; // buffer holding the vertices
    private float vertices[];         //shape coordinates
    private float texCoords[];		  // texture coordinates
    private FloatBuffer texCoordBuffer;
    float scaleX = 1.0f;
    float scaleY = 1.0f;

    public Sprite(int width, int height)
    {
        // four vertices, for a square(rectangle)
        vertices = new float[] { 0, height,    // v1
                width,  height,    // v2
                width,  0, 	       // v3
                0,      0, 	       // v4
        };


        // Rounds up to the next power of two so the texture uses power-of-two dimensions; e.g.
        // height 90 gives 128.
        int powerH = 1;
        while ( powerH < height ) { powerH *=2; }

        int powerW = 1;
        while ( powerW < width ) { powerW *=2; }

        // Fraction of the padded texture the image fills, e.g. 90/128 = 0.703; texture coordinates
        // stop there instead of 1.0.
        scaleY = (float)height / powerH;
        scaleX = (float)width / powerW;

        // Coordinates are listed as (s, t).
        texCoords = new float[] { 0,      scaleY,	// v1
                        scaleX,   scaleY,	// v2
                        scaleX,   0,		// v3
                        0,        0, 		// v4
        };


        // allocate byte buffer (size of vertices * size of float)
        ByteBuffer buffer = ByteBuffer.allocateDirect( vertices.length * 4 );
        // GL reads the buffer directly, so it must use the device's native byte order.
        buffer.order(ByteOrder.nativeOrder()); // use the hosts byte order
        vertexBuffer = buffer.asFloatBuffer(); //convert to a float buffer
        vertexBuffer.put(vertices); //add vertices to the buffer
        // Rewind so GL starts reading at the first vertex.
        vertexBuffer.position(0);	//	 point to the first element

        // allocate byte buffer (size of texture coordinates * size of float)
        ByteBuffer buffer1 = ByteBuffer.allocateDirect(texCoords.length * 4);
        buffer1.order(ByteOrder.nativeOrder()); //same as above
        texCoordBuffer = buffer1.asFloatBuffer();
        texCoordBuffer.put(texCoords);
        texCoordBuffer.position(0);

    }

    public final void draw(GL10 mGlView, float x, float y, float red, float green, float blue, float alpha, float scaleX, float scaleY)
    {
        // move the drawing cursor
        mGlView.glTranslatef(x, y, 0.0f);
        // change the drawing frame of reference
        mGlView.glScalef(scaleX, scaleY, 1.0f);

        // change drawing colour.
        mGlView.glColor4f(red, green, blue, alpha);
        //bind to the texture in OpenGL
        mGlView.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
        // enable texture and vertex state
        mGlView.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        mGlView.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // Vertices go v1..v4 counter-clockwise so the quad faces front under CCW winding.
        mGlView.glFrontFace(GL10.GL_CCW);
        //point towards the buffer to draw the vertices
        mGlView.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
        mGlView.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        //create the triangles
        mGlView.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
        // disable the client states before leaving
        mGlView.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        mGlView.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // Undoes the scale; a zero scale is treated as 1 to avoid dividing by zero, which leaves
        // the matrix scaled to zero.
        mGlView.glScalef(1F/(scaleX == 0 ? 1F : scaleX),1/(scaleY == 0 ? 1 : scaleY), 1);
        //return to original position
        mGlView.glTranslatef(-x, -y, 0.0f);
    }

    /**
     * Draws at full size with white, opaque tint, so the texture colours are unchanged.
     */
    public final void draw(GL10 mGlView, float x, float y)
    {
        draw(mGlView, x, y, 1f, 1f,1f,1f, 1f, 1f);
    }

    public final void draw(GL10 mGlView, float x, float y, float red, float green, float blue, float alpha)
    {
        draw(mGlView, x, y, red, green, blue, alpha,1f, 1f);
    }

    /**
     * Must run on the GL thread with a current context; decodes the resource and uploads it as
     * this sprite's texture.
     */
    public final void loadTexture (GL10 gl, Context context, int resource)
    {

        // loading texture
        InputStream is = context.getResources().openRawResource(resource);

        Bitmap bitmap = null;
        try
        {
            //BitmapFactory is an Android graphics utility for images
            bitmap = BitmapFactory.decodeStream(is);

        }
        finally
        {
            //Always clear and close
            try
            {
                // Close errors are ignored; the bitmap has already been decoded by then.
                is.close();
            }
            catch (IOException e)
            {
            }
        }

        //generate one texture pointer
        gl.glGenTextures(1, textureIds, 0);
        //...and bind it
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);

        Log.w("Space Shooter", "texture loaded. Num: " + Integer.toString(textureIds[0]) + " id: " + Integer.toString(resource));

        //create linear filtered texture
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        // Linear filtering on both minify and magnify; no mipmaps are generated.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        //Use the Android GLUtils to specify a two-dimensional texture image from our bitmap
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

        //Clean up
        bitmap.recycle();

    }

    /**
     * Releases the GL texture; textureIds keeps the old id, so draw must not be called again
     * before reloading.
     */
    public final void freeTexture(GL10 gl)
    {
        gl.glDeleteTextures(1, textureIds, 0);
        Log.w("Space Shooter", "texture freed: " + Integer.toString(textureIds[0]));
    }
}
