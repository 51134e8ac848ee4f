package fme;

import java.awt.Dimension;

import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

// Base de todas as páginas: uma JInternalFrame sem barra de título, mostrada na janela principal
public class DefaultFrame extends JInternalFrame {
  private static final long serialVersionUID = 1L;

  public CHPrint print_handler = null;

  public DefaultFrame() {
    super();
    if (getUI() instanceof BasicInternalFrameUI) ((BasicInternalFrameUI)getUI()).setNorthPane(null);
  }

  // as páginas sem tamanho próprio ocupam o tamanho que definem com setSize
  public Dimension getPreferredSize() {
    return getSize();
  }
}
