/* Usuarios de las organizaciones: alta con su rol, baja (con o sin sus aulas) y aulas a las que se asocian. */

/* El tipo elegido muestra sus organizaciones y el rol de campus o de organizacion. */
function mostrarOrganizacionTipo() {
	var tipo = $('#busquedaTipoAula');
	if (tipo.length == 0)
		return;
	tipo.find('option').each(function() {
		$(document.getElementById(this.value)).hide();
	});
	$(document.getElementById(tipo.val())).show();
	$('#usrCampus').toggle(tipo.val() == 'Campus');
	$('#usrOrg').toggle(tipo.val() != 'Campus' && tipo.val() != '-');
}

function agregarUsuarioOrganizacion() {
	var formulario = document.getElementById('agregarUsrOrg');
	if (formulario.idUsuario.value == '') {
		alert('Seleccione el usuario.');
		return;
	}
	var tipo = formulario.busquedaTipoAula ? formulario.busquedaTipoAula.value : '';
	var rol = tipo == 'Campus' ? formulario.TipoUsuario_Campus.value : formulario.TipoUsuario_Organizacion.value;
	if (tipo == '-' || (tipo != '' && tipo != 'Campus' && formulario['busquedaFacultad_' + tipo].value == '-')) {
		alert('Seleccione la organizacion.');
		return;
	}
	if (rol == '-') {
		alert('Seleccione el rol.');
		return;
	}
	formulario.submit();
}

/* Quien se asocia a las aulas elige si se lo quita tambien de ellas. */
function eliminarUsuarioOrganizacion(pagina, conReplicas) {
	if (conReplicas) {
		document.getElementById('formSeleccionReplicas').paginaElim.value = pagina;
		$('#datosElimReplica').modal('show');
	} else if (confirm('Desea eliminar el usuario de la organizacion?'))
		window.location = pagina;
}

function enviarDatosEliminacionReplica() {
	var formulario = document.getElementById('formSeleccionReplicas');
	window.location = formulario.paginaElim.value + '&eliminarReplicasUsr=' + $(formulario).find('input[name=eliminarReplicasUsr]:checked').val();
}

/* Aulas existentes: todas, ninguna o las que se tilden. */
function marcarAulasAsociar(modo) {
	var casillas = $("input[name^='asociarPersonaAula_']");
	if (modo != 'algunas')
		casillas.prop('checked', modo == 'todas');
	casillas.prop('disabled', modo != 'algunas');
}

/* Las casillas deshabilitadas no se envian: se habilitan antes de enviar. */
function enviarDatosReplicar(formulario) {
	$(formulario).find("input[name^='asociarPersonaAula_']").prop('disabled', false);
	formulario.submit();
}
