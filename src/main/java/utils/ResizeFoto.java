/*
 * Reads one bitmap from disk and writes two resized copies, 80 and 400 pixels high, each with a
 * width scaled to keep the original aspect ratio.
 */
package utils;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ResizeFoto {

	public static void main(String[] args) {
	    try {
	        BufferedImage originalImage = ImageIO.read(new File("c:\\TEMP\\paisaje.bmp"));
	        int altoOriginal = originalImage.getHeight();
	        int anchoOriginal = originalImage.getWidth();
	        int altoFinalChico = 80;
	        // Multiplying before dividing keeps precision in integer math: an 800x600 image gives
	        // 800*80/600 = 106 after truncation.
	        int anchoFinalChico = (anchoOriginal * altoFinalChico) / altoOriginal ;
	        int altoFinalGrande = 400;
	        int anchoFinalGrande = (anchoOriginal * altoFinalGrande) / altoOriginal ;
	        
	        // Type 0 is TYPE_CUSTOM, which the BufferedImage constructor rejects, so ARGB is used
	        // instead.
	        int type = originalImage.getType() == 0? BufferedImage.TYPE_INT_ARGB : originalImage.getType();
	        
	        BufferedImage resizeImageJpgSmall = resizeImage(originalImage, type, anchoFinalChico, altoFinalChico);
	        ImageIO.write(resizeImageJpgSmall, "bmp", new File("c:\\TEMP\\paisaje_small.bmp")); 
	        BufferedImage resizeImageJpgGrande = resizeImage(originalImage, type, anchoFinalGrande, altoFinalGrande);
	        ImageIO.write(resizeImageJpgGrande, "bmp", new File("c:\\TEMP\\paisaje_big.bmp"));
	        
	    } catch (IOException e) {
	    }
	}
	
	/**
	 * resizeImage
	 * 
	 * @param originalImage
	 * @param type
	 * @param anchoFinal
	 * @param altoFinal
	 * @return
	 */
	private static BufferedImage resizeImage(BufferedImage originalImage, int type, int anchoFinal, int altoFinal){
	    BufferedImage resizedImage = new BufferedImage(anchoFinal, altoFinal, type);
	    Graphics2D g = resizedImage.createGraphics();
	    // Passing the target width and height makes Graphics2D scale the whole source onto the new
	    // canvas.
	    g.drawImage(originalImage, 0, 0, anchoFinal, altoFinal, null); // imagen, x, y, ancho, alto
	    // Releases the graphics context once drawing is done.
	    g.dispose();
	    return resizedImage;
	}
	
}
