/*
 * Drives a Swing register screen for Empresa, Granja or Galpao records, where the TipoCadastro
 * given to the constructor decides which branch each action takes. novo and alterar put a new or
 * table-selected entity and its Endereco into the shared *Cadastro fields and open a
 * FrameCadastrarCadastroGeral; salvarCadastro later persists whatever those fields hold, so one of
 * the two must have run first. excluir checks for dependent records, then destroys the entity and
 * after it its Endereco. selecionar flags one row as the current choice and pushes it into
 * ControllerPrincipal. carregarTabela refills the table from the DAOs, filtered by the chosen
 * TipoEmpresa or by the Empresa or Granja selected in ControllerPrincipal, and runs again after
 * each save or delete.
 */
package renvodor.controller;

import java.awt.Dimension;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.EmpresaJpaController;
import renvodor.dao.EnderecoJpaController;
import renvodor.dao.FinanceiroJpaController;
import renvodor.dao.GalpaoJpaController;
import renvodor.dao.GranjaJpaController;
import renvodor.dao.LoteJpaController;
import renvodor.dao.MedicamentoJpaController;
import renvodor.dao.VacinacaoJpaController;
import renvodor.dao.VendaJpaController;
import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.enumerations.TipoCadastro;
import renvodor.enumerations.TipoEmpresa;
import renvodor.listener.ListenerCadastroGeral;
import renvodor.model.Empresa;
import renvodor.model.Endereco;
import renvodor.model.Financeiro;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Lote;
import renvodor.model.Medicamento;
import renvodor.model.Vacinacao;
import renvodor.model.Venda;
import renvodor.negocio.EmpresaTableModel;
import renvodor.negocio.GalpaoTableModel;
import renvodor.negocio.GranjaTableModel;
import renvodor.util.GenericTableModel;
import renvodor.view.FrameCadastrarCadastroGeral;
import renvodor.view.FrameCadastroGeral;

public class ControllerCadastroGeral {

	/**
	 * List frame whose table, search field, labels and desktop pane every action reads or updates.
	 */
	private FrameCadastroGeral frameCadastroGeral;

	/**
	 * Fixed for the life of the controller; every action tests it against EMPRESA, GRANJA and
	 * GALPAO, and a value matching none of them makes those actions do nothing.
	 */
	private TipoCadastro tipoCadastro;

	/**
	 * Holds the currently selected Empresa, Granja and Galpao, which this class both reads as
	 * filters and overwrites from selecionar and carregarTabela.
	 */
	private ControllerPrincipal controllerPrincipal;

	/**
	 * Built in the constructor around this controller and exposed through
	 * getListenerCadastroGeral.
	 */
	private ListenerCadastroGeral listenerCadastroGeral;

	/**
	 * This and the DAO fields below are all fetched from ConnectionFactory in the constructor.
	 */
	private EmpresaJpaController daoEmpresa;

	private GranjaJpaController daoGranja;

	private GalpaoJpaController daoGalpao;

	private EnderecoJpaController daoEndereco;

	/**
	 * Used only by verificaEmpresaComRelacionamento to find sales that name an Empresa as buyer or
	 * carrier.
	 */
	private VendaJpaController daoVenda;

	/**
	 * Used only by verificaEmpresaComRelacionamento, to find Medicamento rows whose supplier is
	 * the Empresa.
	 */
	private MedicamentoJpaController daoMedicamento;

	/**
	 * Used only by verificaEmpresaComRelacionamento, to find Vacinacao rows whose supplier is the
	 * Empresa.
	 */
	private VacinacaoJpaController daoVacinacao;

	/**
	 * Used only by verificaGranjaComRelacionamento to find financial entries of a Granja.
	 */
	private FinanceiroJpaController daoFinanceiro;

	/**
	 * Used only by verificaGalpaoComRelacionamento to find Lote rows of a Galpao.
	 */
	private LoteJpaController daoLote;

	/**
	 * Stays null until selecionarTipoEmpresa reads a TipoEmpresa from the combo; while null the
	 * EMPRESA table is not loaded and novo refuses to create an Empresa.
	 */
	private TipoEmpresa tipoEmpresa = null;

	/**
	 * Empresa being created or edited; set by novo or alterar and persisted by salvarCadastro.
	 */
	private Empresa empresaCadastro;

	private Granja granjaCadastro;

	private Galpao galpaoCadastro;

	/**
	 * Endereco attached to whichever entity is being edited; salvarCadastro creates or edits it
	 * alongside that entity.
	 */
	private Endereco enderecoCadastro;

	/**
	 * Loads the DAOs and, for GRANJA and GALPAO screens, fills the table at once from the
	 * selections already held by ControllerPrincipal.
	 */
	public ControllerCadastroGeral( FrameCadastroGeral frameCadastroGeral, TipoCadastro tipoCadastro, ControllerPrincipal controllerPrincipal ) {
		this.tipoCadastro = tipoCadastro;
		this.controllerPrincipal = controllerPrincipal;
		listenerCadastroGeral = new ListenerCadastroGeral( this );
		this.frameCadastroGeral = frameCadastroGeral;
		daoEmpresa = ConnectionFactory.getDaoEmpresa();
		daoGranja = ConnectionFactory.getDaoGranja();
		daoGalpao = ConnectionFactory.getDaoGalpao();
		daoVenda = ConnectionFactory.getDaoVenda();
		daoMedicamento = ConnectionFactory.getDaoMedicamento();
		daoVacinacao = ConnectionFactory.getDaoVacinacao();
		daoFinanceiro = ConnectionFactory.getDaoFinanceiro();
		daoLote = ConnectionFactory.getDaoLote();
		daoEndereco = ConnectionFactory.getDaoEndereco();
		// EMPRESA is left out because its table depends on tipoEmpresa, which is still null here;
		// that screen loads through selecionarTipoEmpresa.
		if ( tipoCadastro == TipoCadastro.GRANJA || tipoCadastro == TipoCadastro.GALPAO )
			carregarTabela( null );
	}

	/**
	 * Returns true, after showing a warning dialog, when the last Empresa code reported by the DAO
	 * is 10 or more; e.g. a last code of 9 returns false and 10 returns true. It compares the
	 * highest code, not a row count.
	 */
	public boolean verificaAtingiuMaximoEmpresasInsercao() {
		boolean atingiuMaximo = ( ( daoEmpresa.getUltimoCodigoEmpresaInserido() >= 10 ) );
		if ( atingiuMaximo ) {
			String texto = "A quantidade máxima de Empresas para esta versão de avaliação é de 10 Registros!\n"
			                       + "Para continuar a usar o programa você deve registrar o mesmo.\n"
			                       + "Entre com contato com o desenvolvedor através do Telefone (00) 00000-0000,\n"
			                       + "Acesse nosso Site: www.fornecedor.example\n"
			                       + "ou através do email: contato@fornecedor.example\n"
			                       + "Obrigado por avaliar nosso sistema, temos ótimos preços e condições para atendê-lo!";
			JOptionPane.showMessageDialog(frameCadastroGeral, texto, "Limite Maximo de Empresas atingido...", JOptionPane.WARNING_MESSAGE);
		}
		return atingiuMaximo;
	}

	public ListenerCadastroGeral getListenerCadastroGeral() {
		return listenerCadastroGeral;
	}

	public void novo() {
		// The Empresa limit is checked before every new record, whatever tipoCadastro is, so
		// reaching it also blocks new Granja and Galpao records.
		if ( !verificaAtingiuMaximoEmpresasInsercao() ) {
			JDesktopPane jdpPrincipal = frameCadastroGeral.getDesktopPane();
			// Desktop size is used to center the new form, the list frame size to scale it.
			Dimension tela = jdpPrincipal.getSize();
			Dimension framePai = frameCadastroGeral.getSize();

			if ( tipoCadastro == TipoCadastro.EMPRESA ) {
				if ( tipoEmpresa != null ) {
					empresaCadastro = new Empresa();
					enderecoCadastro = new Endereco();
					// The Empresa stores the numeric code of the chosen TipoEmpresa, not the enum
					// itself.
					empresaCadastro.setTipoEmpresa( tipoEmpresa.getCodigo() );
					empresaCadastro.setEndereco( enderecoCadastro );
					FrameCadastrarCadastroGeral frame = new FrameCadastrarCadastroGeral( this, TipoCadastro.EMPRESA, tipoEmpresa );
					// Form takes 80 percent of the list frame and is centered on the desktop; e.g.
					// a 1000x600 list frame gives an 800x480 form, which on a 1280x720 desktop
					// lands at (240, 120).
					frame.setSize( (int) ( 0.8 * framePai.width ), (int) ( 0.8 * framePai.height ) );
					frame.setLocation( ( tela.width - frame.getWidth() ) / 2, ( tela.height - frame.getHeight() ) / 2 );
					jdpPrincipal.add( frame );
					frame.setVisible( true );
				} else {
					JOptionPane.showMessageDialog( frameCadastroGeral, "Você deve selecionar o tipo de Empresa para fazer um novo cadastro!", "Selecione o tipo de Empresa...", JOptionPane.WARNING_MESSAGE );
				}
			} else if ( tipoCadastro == TipoCadastro.GRANJA ) {
				granjaCadastro = new Granja();
				enderecoCadastro = new Endereco();
				granjaCadastro.setEndereco( enderecoCadastro );
				// The new Granja belongs to the Empresa currently selected in ControllerPrincipal,
				// whatever that holds at this moment.
				granjaCadastro.setEmpresa( controllerPrincipal.getEmpresaSelecionada() );
				FrameCadastrarCadastroGeral frame = new FrameCadastrarCadastroGeral( this, TipoCadastro.GRANJA, null );
				frame.setSize( (int) ( 0.8 * framePai.width ), (int) ( 0.8 * framePai.height ) );
				frame.setLocation( ( tela.width - frame.getWidth() ) / 2, ( tela.height - frame.getHeight() ) / 2 );
				jdpPrincipal.add( frame );
				frame.setVisible( true );
			} else if ( tipoCadastro == TipoCadastro.GALPAO ) {
				galpaoCadastro = new Galpao();
				enderecoCadastro = new Endereco();
				galpaoCadastro.setEndereco( enderecoCadastro );
				// The new Galpao belongs to the Granja currently selected in ControllerPrincipal.
				galpaoCadastro.setGranja( controllerPrincipal.getGranjaSelecionada() );
				FrameCadastrarCadastroGeral frame = new FrameCadastrarCadastroGeral( this, TipoCadastro.GALPAO, null );
				frame.setSize( (int) ( 0.8 * framePai.width ), (int) ( 0.8 * framePai.height ) );
				frame.setLocation( ( tela.width - frame.getWidth() ) / 2, ( tela.height - frame.getHeight() ) / 2 );
				jdpPrincipal.add( frame );
				frame.setVisible( true );
			}
		}
	}

	/**
	 * Persists the entity prepared by novo or alterar; a null codigo marks a record never stored,
	 * anything else an update. The table is reloaded at the end in every branch, even after a
	 * logged failure.
	 */
	public void salvarCadastro() {
		//Empresa
		if ( tipoCadastro == TipoCadastro.EMPRESA ) {
			if ( empresaCadastro.getCodigo() == null ) {
				//Salvar registro novo
				daoEndereco.create( enderecoCadastro );
				daoEmpresa.create( empresaCadastro );
			} else {
				//Atualizar registro
				try {
					// Errors during an update are only logged; the user gets no dialog and the
					// form state is not rolled back.
					daoEmpresa.edit( empresaCadastro );
					daoEndereco.edit( enderecoCadastro );
					if ( controllerPrincipal.getEmpresaSelecionada() != null ) {
						// When the edited Empresa is the selected one it is the same instance
						// ControllerPrincipal holds, because carregarTabela swaps the table's
						// instance in, so the label shows the edited name and sigla.
						frameCadastroGeral.getJlblEmpresa().setText( controllerPrincipal.getEmpresaSelecionada().getNome() + " / " + controllerPrincipal.getEmpresaSelecionada().getSigla() );
					}
				} catch ( IllegalOrphanException ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				} catch ( NonexistentEntityException ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				} catch ( Exception ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				}
			}

		} //Granja
		else if ( tipoCadastro == TipoCadastro.GRANJA ) {
			// Same create-or-edit rule as for Empresa, keyed on the Granja codigo.
			if ( granjaCadastro.getCodigo() == null ) {
				//Salvar registro novo
				daoEndereco.create( enderecoCadastro );
				daoGranja.create( granjaCadastro );
			} else {
				//Atualizar registro
				try {
					daoGranja.edit( granjaCadastro );
					daoEndereco.edit( enderecoCadastro );
					if ( controllerPrincipal.getGranjaSelecionada() != null ) {
						// Refreshes the Granja label from the selection, which shares its instance
						// with the table row as for Empresa.
						frameCadastroGeral.getJlblGranja().setText( controllerPrincipal.getGranjaSelecionada().getNome() + " / " + controllerPrincipal.getGranjaSelecionada().getSigla() );
					}
				} catch ( IllegalOrphanException ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				} catch ( NonexistentEntityException ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				} catch ( Exception ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				}
			}
		} //Galpão
		else if ( tipoCadastro == TipoCadastro.GALPAO ) {
			// Same create-or-edit rule, keyed on the Galpao codigo.
			if ( galpaoCadastro.getCodigo() == null ) {
				//Salvar registro novo
				daoEndereco.create( enderecoCadastro );
				daoGalpao.create( galpaoCadastro );
			} else {
				//Atualizar registro
				try {
					daoGalpao.edit( galpaoCadastro );
					daoEndereco.edit( enderecoCadastro );
					if ( controllerPrincipal.getGalpaoSelecionado() != null ) {
						frameCadastroGeral.getJlblGalpao().setText( controllerPrincipal.getGalpaoSelecionado().getNome() + " / " + controllerPrincipal.getGalpaoSelecionado().getSigla() );
					}
				} catch ( IllegalOrphanException ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				} catch ( NonexistentEntityException ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				} catch ( Exception ex ) {
					Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
				}
			}
		}
		// Reload with no search text, so any active filter is dropped after saving.
		carregarTabela( null );
	}

	/**
	 * Opens the edit form for the row selected in the table; getSelectedRow returns -1 when
	 * nothing is selected, which falls through to the hint dialog.
	 */
	public void alterar() {
		int row = frameCadastroGeral.getJtTabelaCadastro().getSelectedRow();
		if ( row >= 0 ) {
			JDesktopPane jdpPrincipal = frameCadastroGeral.getDesktopPane();
			Dimension tela = jdpPrincipal.getSize();
			Dimension framePai = frameCadastroGeral.getSize();

			if ( tipoCadastro == TipoCadastro.EMPRESA ) {
				// The entity is the very object held by the table model, so the form works on the
				// row's own instance and salvarCadastro sees its codigo and takes the update path.
				empresaCadastro = (Empresa) ( (EmpresaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
				// The Endereco is taken from the entity so salvarCadastro edits the address it
				// already references.
				enderecoCadastro = empresaCadastro.getEndereco();
				FrameCadastrarCadastroGeral frame = new FrameCadastrarCadastroGeral( this, TipoCadastro.EMPRESA, tipoEmpresa );
				frame.setSize( (int) ( 0.8 * framePai.width ), (int) ( 0.8 * framePai.height ) );
				frame.setLocation( ( tela.width - frame.getWidth() ) / 2, ( tela.height - frame.getHeight() ) / 2 );
				jdpPrincipal.add( frame );
				frame.setVisible( true );
			} else if ( tipoCadastro == TipoCadastro.GRANJA ) {
				granjaCadastro = (Granja) ( (GranjaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
				enderecoCadastro = granjaCadastro.getEndereco();
				FrameCadastrarCadastroGeral frame = new FrameCadastrarCadastroGeral( this, TipoCadastro.GRANJA, null );
				frame.setSize( (int) ( 0.8 * framePai.width ), (int) ( 0.8 * framePai.height ) );
				frame.setLocation( ( tela.width - frame.getWidth() ) / 2, ( tela.height - frame.getHeight() ) / 2 );
				jdpPrincipal.add( frame );
				frame.setVisible( true );
			} else if ( tipoCadastro == TipoCadastro.GALPAO ) {
				galpaoCadastro = (Galpao) ( (GalpaoTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
				enderecoCadastro = galpaoCadastro.getEndereco();
				FrameCadastrarCadastroGeral frame = new FrameCadastrarCadastroGeral( this, TipoCadastro.GALPAO, null );
				frame.setSize( (int) ( 0.8 * framePai.width ), (int) ( 0.8 * framePai.height ) );
				frame.setLocation( ( tela.width - frame.getWidth() ) / 2, ( tela.height - frame.getHeight() ) / 2 );
				jdpPrincipal.add( frame );
				frame.setVisible( true );
			}
		} else {
			JOptionPane.showMessageDialog( frameCadastroGeral, "Selecine uma linha da tabela para alterar o registro!", "Selecionar registro para alteração...", JOptionPane.INFORMATION_MESSAGE );
		}
	}

	/**
	 * Deletes the selected row after a Sim/Não confirmation, refusing when the record has
	 * dependents or is the current selection; deletou stays false on any refusal or logged
	 * failure, which skips the reload and success message.
	 */
	public void excluir() {
		int row = frameCadastroGeral.getJtTabelaCadastro().getSelectedRow();
		boolean deletou = false;
		if ( row >= 0 ) {
			// The generic model is enough here because only toString is needed for the
			// confirmation text.
			Object entidade = ( (GenericTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
			String[] botoes = { "Sim", "Não" };
			int op = JOptionPane.showOptionDialog( frameCadastroGeral, "Tem certeza que deseja excluir este registro?\n" + entidade.toString(), "Excluir registro...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[ 0 ] );
			// With custom options showOptionDialog returns the chosen index, and YES_OPTION is 0,
			// matching "Sim" at index 0; closing the dialog returns -1 and deletes nothing.
			if ( op == JOptionPane.YES_OPTION ) {
				if ( tipoCadastro == TipoCadastro.EMPRESA ) {
					Empresa empresa = (Empresa) ( (EmpresaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
					if ( !verificaEmpresaComRelacionamento( empresa ) ) {
						// The entity marked as selected cannot be deleted, keeping
						// ControllerPrincipal from pointing at a removed record.
						if ( !empresa.isSelecionado() ) {
							try {
								// The Endereco is read before destroy so its codigo is still at
								// hand for the second delete.
								Endereco endereco = empresa.getEndereco();
								// Entity first, then its Endereco; if the first destroy throws,
								// the address is left alone and the error only logged.
								daoEmpresa.destroy( empresa.getCodigo() );
								daoEndereco.destroy( endereco.getCodigo() );
								deletou = true;
							} catch ( IllegalOrphanException ex ) {
								Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
							} catch ( NonexistentEntityException ex ) {
								Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
							}
						} else {
							JOptionPane.showMessageDialog( frameCadastroGeral, "Empresa que está selecionada não pode ser excluída!", "Empesa não pode ser excluida...", JOptionPane.INFORMATION_MESSAGE );
						}
					} else {
						JOptionPane.showMessageDialog( frameCadastroGeral, "Esta Empresa possui relacionamento com outros lançamentos e não pode ser excluida!", "Empresa não pode ser excluida...", JOptionPane.INFORMATION_MESSAGE );
					}
				} else if ( tipoCadastro == TipoCadastro.GRANJA ) {
					Granja granja = (Granja) ( (GranjaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
					if ( !verificaGranjaComRelacionamento( granja ) ) {
						if ( !granja.isSelecionado() ) {
							try {
								Endereco endereco = granja.getEndereco();
								daoGranja.destroy( granja.getCodigo() );
								daoEndereco.destroy( endereco.getCodigo() );
								deletou = true;
							} catch ( IllegalOrphanException ex ) {
								Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
							} catch ( NonexistentEntityException ex ) {
								Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
							}
						} else {
							JOptionPane.showMessageDialog( frameCadastroGeral, "Granja que está selecionada não pode ser excluída!", "Granja não pode ser excluida...", JOptionPane.INFORMATION_MESSAGE );
						}
					} else {
						JOptionPane.showMessageDialog( frameCadastroGeral, "Esta Granja possui relacionamento com outros lançamentos e não pode ser excluida!", "Granja não pode ser excluida...", JOptionPane.INFORMATION_MESSAGE );
					}
				} else if ( tipoCadastro == TipoCadastro.GALPAO ) {
					Galpao galpao = (Galpao) ( (GalpaoTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
					if ( !verificaGalpaoComRelacionamento( galpao ) ) {
						if ( !galpao.isSelecionado() ) {
							try {
								Endereco endereco = galpao.getEndereco();
								daoGalpao.destroy( galpao.getCodigo() );
								daoEndereco.destroy( endereco.getCodigo() );
								deletou = true;
							} catch ( IllegalOrphanException ex ) {
								Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
							} catch ( NonexistentEntityException ex ) {
								Logger.getLogger( ControllerCadastroGeral.class.getName() ).log( Level.SEVERE, null, ex );
							}
						} else {
							JOptionPane.showMessageDialog( frameCadastroGeral, "Galpão que está selecionada não pode ser excluído!", "Galpão não pode ser excluido...", JOptionPane.INFORMATION_MESSAGE );
						}
					} else {
						JOptionPane.showMessageDialog( frameCadastroGeral, "Este Galpão possui relacionamento com outros lançamentos e não pode ser excluido!", "Galpão não pode ser excluido...", JOptionPane.INFORMATION_MESSAGE );
					}
				}

				if ( deletou ) {
					carregarTabela( null );
					JOptionPane.showMessageDialog( frameCadastroGeral, "Registro deletado com sucesso!", "Sucesso remover registro...", JOptionPane.INFORMATION_MESSAGE );
				}
			}
		} else {
			JOptionPane.showMessageDialog( frameCadastroGeral, "Selecione uma linha da tabela!", "Selecionar linha para remoção", JOptionPane.INFORMATION_MESSAGE );
		}
	}

	/**
	 * For AVICOLA only Granja rows count as dependents; for any other type it checks, in order,
	 * sales as buyer, sales as carrier, Medicamento and Vacinacao by supplier, stopping at the
	 * first non-empty list. A null list counts as no dependents.
	 */
	private boolean verificaEmpresaComRelacionamento( Empresa empresa ) {
		boolean relacao = false;

		if ( tipoEmpresa == TipoEmpresa.AVICOLA ) {
			List<Granja> granjaList = daoGranja.getGranjaListByEmpresa( empresa );
			if ( granjaList != null && !granjaList.isEmpty() ) {
				relacao = true;
			}
		} else {
			List<Venda> vendaCompradorList = daoVenda.getVendaListByComprador( empresa );
			if ( vendaCompradorList != null && !vendaCompradorList.isEmpty() ) {
				relacao = true;
			} else {
				List<Venda> vendaTransportadorList = daoVenda.getVendaListByTransportadora( empresa );
				if ( vendaTransportadorList != null && !vendaTransportadorList.isEmpty() ) {
					relacao = true;
				} else {
					List<Medicamento> medicamentoList = daoMedicamento.getMedicamentoListByFornecedor( empresa );
					if ( medicamentoList != null && !medicamentoList.isEmpty() ) {
						relacao = true;
					} else {
						List<Vacinacao> vacinacaoList = daoVacinacao.getVacinacaoListByFornecedor( empresa );
						if ( vacinacaoList != null && !vacinacaoList.isEmpty() ) {
							relacao = true;
						}
					}
				}
			}
		}
		return relacao;
	}

	/**
	 * A Granja has dependents when it has any Galpao or, failing that, any financial entry; null
	 * lists count as empty.
	 */
	private boolean verificaGranjaComRelacionamento( Granja granja ) {
		boolean relacao = false;
		List<Galpao> galpaoList = daoGalpao.getGalpaoListByGranja( granja );
		if ( galpaoList != null && !galpaoList.isEmpty() ) {
			relacao = true;
		} else {
			List<Financeiro> financeiroList = daoFinanceiro.getLancamentoGranja( granja );
			if ( financeiroList != null && !financeiroList.isEmpty() ) {
				relacao = true;
			}
		}
		return relacao;
	}

	/**
	 * A Galpao has dependents when any Lote refers to it.
	 */
	private boolean verificaGalpaoComRelacionamento( Galpao galpao ) {
		boolean relacao = false;
		List<Lote> loteList = daoLote.getLoteListByGalpao( galpao );
		if ( loteList != null && !loteList.isEmpty() ) {
			relacao = true;
		}
		return relacao;
	}

	/**
	 * Clears the search text and reloads the unfiltered list.
	 */
	public void limparPesquisa() {
		frameCadastroGeral.getJtfPesquisa().setText( "" );
		carregarTabela( null );
	}

	/**
	 * Makes the chosen row the current Empresa, Granja or Galpao: the flag moves in the table and
	 * the choice is stored in ControllerPrincipal and shown in the frame's label.
	 */
	public void selecionar() {
		int row = frameCadastroGeral.getJtTabelaCadastro().getSelectedRow();
		if ( row >= 0 ) {
			if ( tipoCadastro == TipoCadastro.EMPRESA ) {
				// Only Empresas of type AVICOLA can be selected; other types get a warning and
				// nothing changes.
				if ( tipoEmpresa == TipoEmpresa.AVICOLA ) {
					Empresa empresa = (Empresa) ( (EmpresaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
					List<Object> empresaList = ( (EmpresaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getData();
					// Clears the first flagged row and stops, so it relies on at most one row
					// being flagged; if it is the chosen row it is unflagged here and flagged
					// again below.
					for ( int i = 0; i < empresaList.size(); i++ ) {
						Empresa estaEmpresa = (Empresa) empresaList.get( i );
						if ( estaEmpresa.isSelecionado() ) {
							estaEmpresa.setSelecionado( false );
							( (EmpresaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).updateRow( estaEmpresa, i );
							break;
						}
					}
					empresa.setSelecionado( true );
					( (EmpresaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).updateRow( empresa, row );
					// Selecting an Empresa resets Granja and Galpao in ControllerPrincipal, since
					// the Granja and Galpao screens filter by these selections and the old ones
					// belong to the previous Empresa.
					controllerPrincipal.setEmpresaSelecionada( empresa );
					controllerPrincipal.setGranjaSelecionada( null );
					controllerPrincipal.setGalpaoSelecionado( null );
					frameCadastroGeral.getJlblEmpresa().setText( empresa.getNome() + " / " + empresa.getSigla() );
					JOptionPane.showMessageDialog( frameCadastroGeral, "Empresa Selecionada: \n" + empresa.getNome(), "Empresa selecionada com sucesso...", JOptionPane.INFORMATION_MESSAGE );
				} else {
					JOptionPane.showMessageDialog( frameCadastroGeral, "Para selecionar uma empresa, esta deverá ser uma Avícola!", "Selecionar Avícola...", JOptionPane.WARNING_MESSAGE );
				}
			} else if ( tipoCadastro == TipoCadastro.GRANJA ) {
				Granja granja = (Granja) ( (GranjaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
				List<Object> granjaList = ( (GranjaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getData();
				for ( int i = 0; i < granjaList.size(); i++ ) {
					Granja estaGranja = (Granja) granjaList.get( i );
					if ( estaGranja.isSelecionado() ) {
						estaGranja.setSelecionado( false );
						( (GranjaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).updateRow( estaGranja, i );
						break;
					}
				}
				granja.setSelecionado( true );
				( (GranjaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).updateRow( granja, row );
				controllerPrincipal.setGranjaSelecionada( granja );
				// A new Granja likewise clears the Galpao selection that depended on the previous
				// one.
				controllerPrincipal.setGalpaoSelecionado( null );
				frameCadastroGeral.getJlblGranja().setText( granja.getNome() + " / " + granja.getSigla() );
				JOptionPane.showMessageDialog( frameCadastroGeral, "Granja Selecionada: \n" + granja.getNome(), "Granja selecionada com sucesso...", JOptionPane.INFORMATION_MESSAGE );
			} else if ( tipoCadastro == TipoCadastro.GALPAO ) {
				Galpao galpao = (Galpao) ( (GalpaoTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getRow( row );
				List<Object> galpaoList = ( (GalpaoTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).getData();
				for ( int i = 0; i < galpaoList.size(); i++ ) {
					Galpao esteGalpao = (Galpao) galpaoList.get( i );
					if ( esteGalpao.isSelecionado() ) {
						esteGalpao.setSelecionado( false );
						( (GalpaoTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).updateRow( esteGalpao, i );
						break;
					}
				}
				galpao.setSelecionado( true );
				( (GalpaoTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel() ).updateRow( galpao, row );
				controllerPrincipal.setGalpaoSelecionado( galpao );
				frameCadastroGeral.getJlblGalpao().setText( galpao.getNome() + " / " + galpao.getSigla() );
				JOptionPane.showMessageDialog( frameCadastroGeral, "Galpão Selecionado: \n" + galpao.getNome(), "Galpão selecionado com sucesso...", JOptionPane.INFORMATION_MESSAGE );
			}
		} else {
			JOptionPane.showMessageDialog( frameCadastroGeral, "Selecione uma linha da tabela!", "Realizar seleção", JOptionPane.INFORMATION_MESSAGE );
		}
	}

	/**
	 * Reacts to the TipoEmpresa combo: a TipoEmpresa enables search and buttons and loads that
	 * type's Empresas; any other item, including null, resets tipoEmpresa, disables them and
	 * empties the table.
	 */
	public void selecionarTipoEmpresa() {
		frameCadastroGeral.getJtfPesquisa().setText( "" );
		Object selecao = frameCadastroGeral.getJcmbTipoEmpresa().getSelectedItem();
		// instanceof also fails for null, so an empty selection takes the else branch.
		if ( selecao instanceof TipoEmpresa ) {
			tipoEmpresa = (TipoEmpresa) selecao;
			frameCadastroGeral.getJtfPesquisa().setEnabled( true );
			frameCadastroGeral.getJbtnLimpar().setEnabled( true );
			frameCadastroGeral.habilitaBotoes( true );
			carregarTabela( null );
			JOptionPane.showMessageDialog( frameCadastroGeral, "Tipo Empresa: " + tipoEmpresa.toString() + " selecionada!", "Tipo empresa selecionada...", JOptionPane.INFORMATION_MESSAGE );
		} else {
			tipoEmpresa = null;
			frameCadastroGeral.getJtfPesquisa().setEnabled( false );
			frameCadastroGeral.getJbtnLimpar().setEnabled( false );
			// This cast assumes the table holds an EmpresaTableModel, which holds only on the
			// EMPRESA screen where the combo is used.
			EmpresaTableModel model = (EmpresaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel();
			model.clearRows();
			frameCadastroGeral.habilitaBotoes( false );
		}
	}

	/**
	 * Refills the table; a null pesquisa loads every record in scope, otherwise the name radio
	 * button picks a name filter and any other state a sigla filter. Each branch needs its scope
	 * first: tipoEmpresa for EMPRESA, a selected Empresa for GRANJA, a selected Granja for GALPAO;
	 * without it the table is left as it was, not cleared.
	 */
	public void carregarTabela( String pesquisa ) {
		if ( tipoCadastro == TipoCadastro.EMPRESA ) {
			if ( tipoEmpresa != null ) {
				Empresa empresaSelecionada = controllerPrincipal.getEmpresaSelecionada();
				List<Empresa> empresaList = null;
				if ( pesquisa == null ) {
					empresaList = daoEmpresa.getEmpresaListByTipoEmpresa( tipoEmpresa );
				} else {
					if ( frameCadastroGeral.getJrbNome().isSelected() ) {
						//Preencher por nome da empresa
						empresaList = daoEmpresa.getEmpresaListByTipoNome( tipoEmpresa, pesquisa );
					} else {
						//Preencher por sigle da empresa
						empresaList = daoEmpresa.getEmpresaListByTipoSigla( tipoEmpresa, pesquisa );
					}
				}
				EmpresaTableModel model = (EmpresaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel();
				model.clearRows();
				if ( empresaList != null ) {
					for ( Empresa empresa : empresaList ) {
						// With a selection present each row's flag is recomputed by equals, and
						// the matching row's instance replaces the one in ControllerPrincipal so
						// both share one object; with no selection the flags come back as loaded.
						if ( empresaSelecionada != null ) {
							if ( empresa.equals( empresaSelecionada ) ) {
								empresa.setSelecionado( true );
								controllerPrincipal.setEmpresaSelecionada( empresa );
							} else {
								empresa.setSelecionado( false );
							}
						}
						model.addRow( empresa );
					}
				}
			}
		} else if ( tipoCadastro == TipoCadastro.GRANJA ) {
			// Both selections are read once before the loop, so replacing the Granja inside it
			// does not change what later rows are compared against.
			Empresa empresaSelecionada = controllerPrincipal.getEmpresaSelecionada();
			Granja granjaSelecionada = controllerPrincipal.getGranjaSelecionada();
			// No Empresa selected means the Granja table keeps its previous rows.
			if ( empresaSelecionada != null ) {
				List<Granja> granjaList = null;
				if ( pesquisa == null ) {
					granjaList = daoGranja.getGranjaListByEmpresa( empresaSelecionada );
				} else {
					if ( frameCadastroGeral.getJrbNome().isSelected() ) {
						//Preencher por nome da granja
						granjaList = daoGranja.getGranjaListByEmpresaNome( empresaSelecionada, pesquisa );
					} else {
						//Preencher por sigle da granja
						granjaList = daoGranja.getGranjaListByEmpresaSigla( empresaSelecionada, pesquisa );
					}
				}
				GranjaTableModel model = (GranjaTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel();
				model.clearRows();
				if ( granjaList != null ) {
					for ( Granja granja : granjaList ) {
						if ( granjaSelecionada != null ) {
							if ( granja.equals( granjaSelecionada ) ) {
								granja.setSelecionado( true );
								controllerPrincipal.setGranjaSelecionada( granja );
							} else {
								granja.setSelecionado( false );
							}
						}
						model.addRow( granja );
					}
				}
			}
		} else if ( tipoCadastro == TipoCadastro.GALPAO ) {
			Granja granjaSelecionada = controllerPrincipal.getGranjaSelecionada();
			Galpao galpaoSelecionado = controllerPrincipal.getGalpaoSelecionado();
			// No Granja selected means the Galpao table keeps its previous rows.
			if ( granjaSelecionada != null ) {
				List<Galpao> galpaoList = null;
				if ( pesquisa == null ) {
					galpaoList = daoGalpao.getGalpaoListByGranja( granjaSelecionada );
				} else {
					if ( frameCadastroGeral.getJrbNome().isSelected() ) {
						//Preencher por nome da galpao
						galpaoList = daoGalpao.getGalpaoListByGranjaNome( granjaSelecionada, pesquisa );
					} else {
						//Preencher por sigle da galpao
						galpaoList = daoGalpao.getGalpaoListByGranjaSigla( granjaSelecionada, pesquisa );
					}
				}
				GalpaoTableModel model = (GalpaoTableModel) frameCadastroGeral.getJtTabelaCadastro().getModel();
				model.clearRows();
				if ( galpaoList != null ) {
					for ( Galpao galpao : galpaoList ) {
						if ( galpaoSelecionado != null ) {
							if ( galpao.equals( galpaoSelecionado ) ) {
								galpao.setSelecionado( true );
								controllerPrincipal.setGalpaoSelecionado( galpao );
							} else {
								galpao.setSelecionado( false );
							}
						}
						model.addRow( galpao );
					}
				}
			}
		}
	}

	public void pesquisar() {
		String valor = frameCadastroGeral.getJtfPesquisa().getText();
		// Empty text does nothing, leaving the current rows; text with only spaces still runs a
		// filtered search.
		if ( !valor.equals( "" ) ) {
			carregarTabela( valor );
		}
	}

	/**
	 * Asks for confirmation before closing the list frame; for a tipoCadastro outside the three
	 * known ones the question text stays empty.
	 */
	public void sair() {
		String[] botoes = { "Sim", "Não" };
		String textoCadastro = "";
		if ( tipoCadastro == TipoCadastro.EMPRESA ) {
			textoCadastro = "Tem certeza que deseja sair do cadastro de Empresas?";
		} else if ( tipoCadastro == TipoCadastro.GRANJA ) {
			textoCadastro = "Tem certeza que deseja sair do cadastro de Granjas?";
		} else if ( tipoCadastro == TipoCadastro.GALPAO ) {
			textoCadastro = "Tem certeza que deseja sair do cadastro de Galpões?";
		}

		int op = JOptionPane.showOptionDialog( frameCadastroGeral, textoCadastro, "Sair do cadastro...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[ 0 ] );
		if ( op == JOptionPane.YES_OPTION ) {
			// The frame is disposed only on "Sim"; "Não" or closing the dialog keeps it open.
			frameCadastroGeral.dispose();
		}
	}

	/**
	 * Returns the Empresa that salvarCadastro will persist, so changes made to this object are
	 * what gets saved.
	 */
	public Empresa getEmpresaCadastro() {
		return empresaCadastro;
	}

	public Galpao getGalpaoCadastro() {
		return galpaoCadastro;
	}

	public Granja getGranjaCadastro() {
		return granjaCadastro;
	}

	/**
	 * Returns the Endereco shared with the entity being edited; salvarCadastro creates or edits
	 * this same object.
	 */
	public Endereco getEnderecoCadastro() {
		return enderecoCadastro;
	}
}
